/*
 * Draws eyes, pupils and a mouth on top of a body sprite, copying its scale, alpha and rotation on
 * every frame. draw works out each part's corner in the body's unrotated frame, then orbit turns
 * it about the body's center by the body's rotation. lookAt opens the eyes and sets a gaze angle
 * that shifts both pupils, with the sad mouth. closeEyes centres the pupils and shows the happy
 * mouth. All parts come from the game screen atlas, with the mouths chosen by colour index.
 */
package game2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.bounds.BoundsHolder;
import app.bounds.SizeConfig;
import app.game4.GameApp;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Face {
    /**
     * Gaze direction in radians, where 0 means right; the default points up.
     */
    public float angle = (float) Math.PI / 2;
    public final Sprite bodySprite;
    public Sprite whiteEye;
    public Sprite pupil;
    /**
     * Set by closeEyes and cleared by lookAt; draw uses it to choose pupil placement and mouth.
     */
    public boolean eyesClosed;
    public final SizeConfig sizeConfig;
    public final BoundsHolder mouthConfig;
    public Sprite mouthHappy;
    public Sprite mouthSad;

    public Face(GameApp app, int index, Sprite sprite, SizeConfig
            sizeConfig, BoundsHolder mouthConfig) {
        this.mouthConfig = mouthConfig;
        this.sizeConfig = sizeConfig;
        this.bodySprite = sprite;
        TextureAtlas atlas = app.resources.getAssets().getAtlas("gamescreen.atlas");
        whiteEye = atlas.createSprite("white_eye");
        pupil = atlas.createSprite("pupil");
        whiteEye.setSize(sizeConfig.getEyeSize(), sizeConfig.getEyeSize());
        // Centred origins make the eye and pupil sprites scale about their middle, which the inset
        // terms in draw assume.
        whiteEye.setOrigin(sizeConfig.getEyeSize() / 2f, sizeConfig.getEyeSize() / 2f);
        pupil.setSize(sizeConfig.getPupilSize(),sizeConfig.getPupilSize());
        pupil.setOrigin(sizeConfig.getPupilSize() / 2f, sizeConfig.getPupilSize() / 2f);
        loadMouths(index, atlas, mouthConfig.getBounds());
    }

  /**
   * Rotates an item around the body's center by the body's rotation and
   * returns the item's new corner position.
   */
  public final Vector2 orbit(float bodyDX,
                        float bodyDY,
                        float bodyWidth,
                        float itemDX,
                        float itemDY,
                        float itemWidth,
                        float itemHeight){
        // bodyWidth is used for both axes, so the body is treated as square.
        final float bodyRadius = bodyWidth / 2f;
        final float bodyMidX = bodyDX + bodyRadius;
        final float bodyMidY = bodyDY + bodyRadius;

        final float itemHalfWidth = itemWidth / 2f;
        final float itemHalfHeight = itemHeight / 2f;
        final float itemMidX = itemDX + itemHalfWidth;
        final float itemMidY = itemDY + itemHalfHeight;

        Vector2 center = new Vector2(bodyMidX, bodyMidY);
        Vector2 pointOnCircle = new Vector2(itemMidX, itemMidY);
        Vector2 direction = new Vector2(pointOnCircle);
        direction.sub(center);
        float radius = direction.len();
        float currentAngle = direction.angleRad();
        // body rotation in degrees converted to radians
        float newAngle = currentAngle + bodySprite.getRotation()
                * MathUtils.degreesToRadians;

        // Example: body at (0,0), width 10, item 2x2 at (4,7). The item's middle (5,8) is 3 above
        // the center (5,5). A 90 degree body rotation makes the new angle 180 degrees, moving the
        // middle to about (2,5) and returning the corner (1,4). MathUtils cos and sin are
        // table-based, so results are approximate.
        direction.x = MathUtils.cos(newAngle) * radius;
        direction.y = MathUtils.sin(newAngle) * radius;
        pointOnCircle.x = bodyMidX + direction.x;
        pointOnCircle.y = bodyMidY + direction.y;

        return new Vector2(pointOnCircle.x - itemHalfWidth,
                pointOnCircle.y - itemHalfHeight);
    }

    public final void loadMouths(int index, TextureAtlas atlas, Rectangle bounds) {
        // Expects index 0 to 7, in the same colour order as Cell.colorName; both sprites must be
        // set before the sizing below.
        switch (index) {
            case 0:
                mouthHappy = atlas.createSprite("redMouthHappy");
                mouthSad = atlas.createSprite("redMouthSad");
                break;
            case 1:
                mouthHappy = atlas.createSprite("greenMouthHappy");
                mouthSad = atlas.createSprite("greenMouthSad");
                break;
            case 2:
                mouthHappy = atlas.createSprite("blueMouthHappy");
                mouthSad = atlas.createSprite("blueMouthSad");
                break;
            case 3:
                mouthHappy = atlas.createSprite("yellowMouthHappy");
                mouthSad = atlas.createSprite("yellowMouthSad");
                break;
            case 4:
                mouthHappy = atlas.createSprite("green2MouthHappy");
                mouthSad = atlas.createSprite("green2MouthSad");
                break;
            case 5:
                mouthHappy = atlas.createSprite("orangeMouthHappy");
                mouthSad = atlas.createSprite("orangeMouthSad");
                break;
            case 6:
                mouthHappy = atlas.createSprite("blue2MouthHappy");
                mouthSad = atlas.createSprite("blue2MouthSad");
                break;
            case 7:
                mouthHappy = atlas.createSprite("blackMouthHappy");
                mouthSad = atlas.createSprite("blackMouthSad");
                break;
        }
        // Both mouths take their size from bounds, so happy and sad mouths always
        // match.
        mouthHappy.setSize(bounds.width, bounds.height);
        mouthHappy.setOrigin(bounds.width / 2f, bounds.height / 2f);
        mouthSad.setSize(bounds.width, bounds.height);
        mouthSad.setOrigin(bounds.width / 2f, bounds.height / 2f);
    }

    public void draw(SpriteBatch batch) {
        final float bodyDX = bodySprite.getX();
        final float bodyDY = bodySprite.getY();
        final float bodyScaleX = bodySprite.getScaleX();
        final float bodyScaleY = bodySprite.getScaleY();
        final float bodyAlpha = bodySprite.getColor().a;
        final float bodyWidth = bodySprite.getWidth();
        final float bodyBaseWidth = bodySprite.getWidth() * bodyScaleX;
        final float bodyAngle = bodySprite.getRotation();

        // Sprites scale about their origin, so the visible body shrinks toward its center and the
        // inset is half the lost width. Example: width 40 at scale 0.5 leaves 20 visible and an
        // inset of 10.
        final float bodyInsetX = (bodyWidth - bodyBaseWidth) / 2f;
        final float bodyInsetY = (bodyWidth - bodyBaseWidth) / 2f;
        final float whiteEyeBaseWidth = whiteEye.getWidth() * bodyScaleX;
        final float quarterBodyWidth = bodyBaseWidth / 4f;
        final float halfEyeWidth = whiteEyeBaseWidth / 2f;
        // The same correction applies to the eye sprite, whose origin is also centred.
        final float whiteEyeInsetX = (whiteEye.getWidth()-whiteEyeBaseWidth)/2f;
        final float whiteEyeInsetY = (whiteEye.getWidth()-whiteEyeBaseWidth)/2f;

        final float eyeOffsetDX = bodyDX + bodyInsetX - whiteEyeInsetX;
        // Eye centres sit at one quarter and three quarters of the visible body width.
        final float leftEyeDX = eyeOffsetDX + (quarterBodyWidth - halfEyeWidth);
        final float rightEyeDX = eyeOffsetDX + (bodyBaseWidth - quarterBodyWidth -
                halfEyeWidth);
        final float eyeOffsetDY = bodyDY + bodyInsetY - whiteEyeInsetY;

        // The eye bottom sits at half plus 1/3.5 of the visible width, minus the eye width.
        // Example: width 40, scale 1, eye 8 put the left eye at bodyDX+6 and the right at
        // bodyDX+26, both at bodyDY+23.43.
        final float botEyeDY = eyeOffsetDY + (bodyBaseWidth / 2f + bodyBaseWidth / 3.5f - whiteEyeBaseWidth);

        float finalLeftEyeDX = leftEyeDX;
        float finalLeftEyeDY = botEyeDY;
        float finalRightEyeDX = rightEyeDX;
        float finalRightEyeDY = botEyeDY;

        // Eyes are orbited and rotated only for a rotated body; otherwise the unrotated positions
        // stand.
        if (bodyAngle != 0f) {
            Vector2 rotatedLeftEye = orbit(
                    bodyDX, bodyDY, bodyWidth,
                    leftEyeDX, botEyeDY,
                    whiteEye.getWidth(), whiteEye.getWidth());
            Vector2 rotatedRightEye = orbit(
                    bodyDX, bodyDY, bodyWidth,
                    rightEyeDX, botEyeDY,
                    whiteEye.getWidth(), whiteEye.getWidth());
            finalLeftEyeDX = rotatedLeftEye.x;
            finalLeftEyeDY = rotatedLeftEye.y;
            finalRightEyeDX = rotatedRightEye.x;
            finalRightEyeDY = rotatedRightEye.y;
            whiteEye.setRotation(bodyAngle);
        }

        // draw sclera
        whiteEye.setScale(bodyScaleX , bodyScaleY);
        whiteEye.setAlpha(bodyAlpha);
        whiteEye.setPosition(finalLeftEyeDX, finalLeftEyeDY);
        whiteEye.draw(batch);
        whiteEye.setPosition(finalRightEyeDX, finalRightEyeDY);
        whiteEye.draw(batch);

        // draw pupil
        final float pupilBaseWidth = pupil.getWidth() * bodyScaleX;
        final float pupilInsetX = (pupil.getWidth() - pupilBaseWidth)/2f;
        final float pupilInsetY = pupilInsetX;
        final float leftEyeMidPointX = whiteEyeBaseWidth/2f;
        final float rightEyeMidPointX = whiteEyeBaseWidth/2f;
        final float topEyeMidPointY = whiteEyeBaseWidth/2f;
        final float botEyeMidPointY = whiteEyeBaseWidth/2f;
        final float pupilMidPoint = pupilBaseWidth/2f;
        // Each pupil is centred on its eye: the eye's visible left edge plus half its width, less
        // half the pupil's visible width, less the pupil's own inset.
        float pupilLeftDX = finalLeftEyeDX - pupilInsetX + whiteEyeInsetX + leftEyeMidPointX - pupilMidPoint;
        float pupilRightDX = finalRightEyeDX - pupilInsetX + whiteEyeInsetX + rightEyeMidPointX - pupilMidPoint;
        float pupilLeftDY = finalLeftEyeDY - pupilInsetY + whiteEyeInsetY + botEyeMidPointY - pupilMidPoint;
        float pupilRightDY = finalRightEyeDY - pupilInsetY + whiteEyeInsetY + topEyeMidPointY - pupilMidPoint;

        pupil.setScale(bodyScaleX, bodyScaleY);
        pupil.setAlpha(bodyAlpha);
        if(!eyesClosed){
          // Both pupils shift by the same offset along angle, scaled with the body. Example: angle
          // pi/2 and travel 3 give an offset of (0,3), straight up.
          final float pupilMoveAmt = sizeConfig.getPupilTravel() * bodyScaleX;
          final float deltaX = MathUtils.cos(angle) * pupilMoveAmt;
          final float deltaXRight = MathUtils.cos(angle) * pupilMoveAmt;
          final float deltaY = MathUtils.sin(angle) * pupilMoveAmt;

          pupil.setPosition(pupilLeftDX + deltaX, pupilLeftDY + deltaY);
          pupil.draw(batch);
          pupil.setPosition(pupilRightDX + deltaXRight, pupilRightDY + deltaY);
          pupil.draw(batch);
        } else {

          if(bodyAngle != 0f){
            pupil.setRotation(bodyAngle);
          }

          pupil.setPosition(pupilLeftDX, pupilLeftDY);
          pupil.draw(batch);
          pupil.setPosition(pupilRightDX, pupilRightDY);
          pupil.draw(batch);
        }

        final float mouthHeight = mouthSad.getHeight() * bodyScaleY;
        final float bodyMidX = bodyWidth / 2f;
        final float mouthInsetY = (mouthSad.getHeight() - mouthHeight) / 2f;
        // Horizontal centring uses unscaled widths, which works because the mouth scales about its
        // own centre.
        final float mouthSpacerX = mouthSad.getWidth() / 2f;
        final float mouthDX = (bodyDX + bodyMidX - mouthSpacerX);
        final float midPointMouthY = mouthHeight / 2f;
        // The visible mouth centre lands at the visible body bottom plus bodyBaseWidth/3.3. For a
        // 40-wide body at scale 1 that is about 12.1 above bodyDY.
        final float mouthDY =
                (bodyDY + bodyInsetY - mouthInsetY) + (bodyBaseWidth / 3.3f - midPointMouthY);
        // The mouth always goes through orbit, which at zero rotation returns the same corner up
        // to rounding.
        Vector2 mouthDXDY = orbit(bodyDX, bodyDY, bodyWidth,
                mouthDX, mouthDY,
                mouthSad.getWidth(), mouthSad.getHeight());

        // Closed eyes pair with the happy mouth and open eyes with the sad one.
        if(eyesClosed){
            mouthHappy.setRotation(bodyAngle);
            mouthHappy.setAlpha(bodyAlpha);
            mouthHappy.setScale(bodyScaleX, bodyScaleY);
            mouthHappy.setY(mouthDXDY.y);
            mouthHappy.setX(mouthDXDY.x);
            mouthHappy.draw(batch);
        } else {
          mouthSad.setRotation(bodyAngle);
          mouthSad.setScale(bodyScaleX, bodyScaleY);
          mouthSad.setAlpha(bodyAlpha);
          mouthSad.setY(mouthDXDY.y);
          mouthSad.setX(mouthDXDY.x);
          mouthSad.draw(batch);
        }
    }

    public void lookAt(float currentAngle) {
        eyesClosed = false;
        // degrees to radians
        angle = (90f + currentAngle) * MathUtils.degreesToRadians;
    }

    public void closeEyes() {
        eyesClosed = true;
        // draw passes bodyAngle to pupil.setRotation only when it is nonzero, so this sets 0 for an
        // unrotated body.
        pupil.setRotation(0f);
    }
}
