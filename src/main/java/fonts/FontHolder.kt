/*
 * Loads the bundled Exo2 Black TrueType file into one FreeType generator; call dispose to release
 * it.
 */
package fonts

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator
import com.badlogic.gdx.Gdx

class FontHolder {
	val generator: FreeTypeFontGenerator
	
	init {
		val fontDataFilePath = "font/Exo2-Black.ttf";
		val dataFile = Gdx.files.internal(fontDataFilePath)
		generator = FreeTypeFontGenerator(dataFile)
		
	}
	
	fun dispose() {
		generator.dispose();
	}
}
