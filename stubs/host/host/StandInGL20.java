/*
 * Stand-in for the OpenGL ES 2.0 driver (libGDX GL20) under Robolectric, which has no EGL or GL.
 * It hands out object ids, answers compile and link queries with success, reports the
 * attributes that a shader's source declares, and draws nothing. It keeps what the start
 * program's frame description needs: the client-side vertex arrays and the bound texture of
 * each draw call, and the value of each uniform matrix.
 */
package host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every GL20 call goes through the proxy into one switch, and calls it does not name do nothing
 * and return zero, false or null. All ids come from one counter shared by every kind of object.
 */
public final class StandInGL20 {
    /** One textured quad of a draw call, in world coordinates before the projection. */
    public static final class Quad {
        public final int texture;
        public final float[] xy;
        public final float[] uv;
        public final float[] projection;

        Quad(int texture, float[] xy, float[] uv, float[] projection) {
            this.texture = texture;
            this.xy = xy;
            this.uv = uv;
            this.projection = projection;
        }
    }

    private static final Pattern ATTRIBUTE = Pattern.compile("attribute\\s+(\\w+)\\s+(\\w+)\\s*;");

    private int nextId = 1;
    private int activeUnit;
    private final Map<Integer, Integer> boundTextures = new HashMap<>();
    private final Map<Integer, String> shaderSources = new HashMap<>();
    private final Map<Integer, List<String>> programShaders = new HashMap<>();
    private final Map<Integer, List<String>> programAttributes = new HashMap<>();
    private final Map<String, Integer> uniformLocations = new HashMap<>();
    private final Map<Integer, float[]> uniformMatrices = new HashMap<>();
    private final Map<Integer, FloatBuffer> attributePointers = new HashMap<>();
    private final Map<Integer, Integer> attributeStrides = new HashMap<>();
    private int currentProgram;
    private final List<Quad> frameQuads = new ArrayList<>();

    public final GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
            new Class<?>[]{GL20.class}, (proxy, method, args) -> call(method.getName(), args, method.getReturnType()));

    /** A GL10 that does nothing, for the calls the backend makes on the surface's GL10. */
    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
    }

    /** Forgets the quads of the frame before. */
    public void beginFrame() {
        frameQuads.clear();
    }

    public List<Quad> frameQuads() {
        return new ArrayList<>(frameQuads);
    }

    private Object call(String name, Object[] a, Class<?> returnType) {
        switch (name) {
            case "glGenTexture": case "glGenBuffer": case "glGenFramebuffer": case "glGenRenderbuffer":
            case "glCreateShader": case "glCreateProgram":
                return nextId++;
            case "glGenTextures": case "glGenBuffers": case "glGenFramebuffers": case "glGenRenderbuffers": {
                IntBuffer ids = (IntBuffer) a[1];
                for (int i = 0; i < (Integer) a[0]; i++) ids.put(ids.position() + i, nextId++);
                return null;
            }
            case "glActiveTexture":
                activeUnit = (Integer) a[0] - GL20.GL_TEXTURE0;
                return null;
            case "glBindTexture":
                boundTextures.put(activeUnit, (Integer) a[1]);
                return null;
            case "glShaderSource":
                shaderSources.put((Integer) a[0], (String) a[1]);
                return null;
            case "glAttachShader":
                programShaders.computeIfAbsent((Integer) a[0], k -> new ArrayList<>()).add(shaderSources.get((Integer) a[1]));
                return null;
            case "glLinkProgram": {
                List<String> attributes = new ArrayList<>();
                for (String source : programShaders.getOrDefault((Integer) a[0], new ArrayList<>())) {
                    Matcher m = ATTRIBUTE.matcher(source == null ? "" : source);
                    while (m.find()) attributes.add(m.group(2));
                }
                programAttributes.put((Integer) a[0], attributes);
                return null;
            }
            case "glUseProgram":
                currentProgram = (Integer) a[0];
                return null;
            case "glGetShaderiv": case "glGetProgramiv": {
                IntBuffer out = (IntBuffer) a[2];
                int pname = (Integer) a[1];
                // Other status queries read 1, so every compile and link succeeds whatever the
                // source, unlike a driver; uniform and info-log counts read 0.
                int value = 1;
                if (pname == GL20.GL_ACTIVE_ATTRIBUTES) value = programAttributes.getOrDefault((Integer) a[0], new ArrayList<>()).size();
                else if (pname == GL20.GL_ACTIVE_UNIFORMS || pname == GL20.GL_INFO_LOG_LENGTH) value = 0;
                out.put(out.position(), value);
                return null;
            }
            case "glGetActiveAttrib": {
                List<String> attributes = programAttributes.get((Integer) a[0]);
                String attribute = attributes.get((Integer) a[1]);
                IntBuffer size = (IntBuffer) a[2];
                size.put(size.position(), 1);
                ((IntBuffer) a[3]).put(((IntBuffer) a[3]).position(), GL20.GL_FLOAT_VEC4);
                return attribute;
            }
            case "glGetAttribLocation":
                return programAttributes.getOrDefault((Integer) a[0], new ArrayList<>()).indexOf((String) a[1]);
            case "glGetUniformLocation":
                // Any name, even one the source never declares, gets a fresh location here, where
                // a driver answers -1.
                return uniformLocations.computeIfAbsent(a[0] + ":" + a[1], k -> nextId++);
            case "glGetIntegerv": {
                IntBuffer out = (IntBuffer) a[1];
                out.put(out.position(), (Integer) a[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
                return null;
            }
            case "glGetString":
                return (Integer) a[0] == GL20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "stand-in";
            case "glGetShaderInfoLog": case "glGetProgramInfoLog":
                return "";
            case "glUniformMatrix4fv": {
                float[] m = new float[16];
                if (a[3] instanceof float[]) System.arraycopy((float[]) a[3], (Integer) a[4], m, 0, 16);
                else ((FloatBuffer) a[3]).duplicate().get(m);
                uniformMatrices.put((Integer) a[0], m);
                return null;
            }
            case "glVertexAttribPointer":
                // Only client-side arrays are kept: with a bound buffer object the last argument
                // is an offset, not a Buffer, and nothing is recorded.
                if (a[5] instanceof Buffer) {
                    attributePointers.put((Integer) a[0], a[5] instanceof FloatBuffer ? ((FloatBuffer) a[5]).duplicate()
                            : ((ByteBuffer) a[5]).duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer());
                    attributeStrides.put((Integer) a[0], (Integer) a[4]);
                }
                return null;
            case "glDrawElements":
                if (a[3] instanceof Buffer) recordQuads((Integer) a[1], (Buffer) a[3]);
                return null;
            case "glCheckFramebufferStatus":
                return GL20.GL_FRAMEBUFFER_COMPLETE;
            case "glIsEnabled": case "glIsTexture": case "glIsBuffer": case "glIsProgram": case "glIsShader":
                return true;
            default:
                if (returnType == int.class) return 0;
                if (returnType == boolean.class) return false;
                if (returnType == float.class) return 0f;
                return null;
        }
    }

    /** SpriteBatch draws quads of four vertices, six indices each. */
    private void recordQuads(int count, Buffer indexBuffer) {
        List<String> attributes = programAttributes.getOrDefault(currentProgram, new ArrayList<>());
        int position = attributes.indexOf("a_position");
        int texCoord = attributes.indexOf("a_texCoord0");
        if (position < 0 || texCoord < 0 || !(indexBuffer instanceof ShortBuffer)) return;
        ShortBuffer indices = ((ShortBuffer) indexBuffer).duplicate();
        float[] projection = null;
        for (Map.Entry<String, Integer> e : uniformLocations.entrySet()) {
            if (e.getKey().equals(currentProgram + ":u_projTrans")) projection = uniformMatrices.get(e.getValue());
        }
        int texture = boundTextures.getOrDefault(0, 0);
        // Each six indices give four corners from entries one, two, three and five, so indices
        // 0,1,2,2,3,0 give vertices 0,1,2,3; with a 20-byte stride, vertex 3's y is 16 floats past
        // the buffer position.
        for (int q = 0; q + 6 <= count; q += 6) {
            int[] corners = {indices.get(indices.position() + q), indices.get(indices.position() + q + 1),
                    indices.get(indices.position() + q + 2), indices.get(indices.position() + q + 4)};
            float[] xy = new float[8];
            float[] uv = new float[8];
            for (int i = 0; i < 4; i++) {
                xy[2 * i] = attribute(position, corners[i], 0);
                xy[2 * i + 1] = attribute(position, corners[i], 1);
                uv[2 * i] = attribute(texCoord, corners[i], 0);
                uv[2 * i + 1] = attribute(texCoord, corners[i], 1);
            }
            frameQuads.add(new Quad(texture, xy, uv, projection));
        }
    }

    private float attribute(int location, int vertex, int component) {
        FloatBuffer buffer = attributePointers.get(location);
        return buffer.get(buffer.position() + vertex * attributeStrides.get(location) / 4 + component);
    }
}
