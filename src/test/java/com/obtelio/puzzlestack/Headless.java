/*
 * Replaces libGDX's global Gdx fields so game code can run in a plain JVM. start() must run before
 * any class touches Gdx.gl or Gdx.graphics, and each call overwrites the globals again. Tests send
 * user events straight to the processor kept in input, and they advance the game only through
 * frames().
 */
package com.obtelio.puzzlestack;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Runs libGDX without a display: the headless backend, a 421 x 701 screen at 60 frames a second,
 * and a GL double that reports every shader compiled and linked, with no active attributes or
 * uniforms.
 */
class Headless {
    static final int WIDTH = 421, HEIGHT = 701;
    /**
     * Holds whatever processor the game last installed through Gdx.input; tests call its touch,
     * key and scroll methods directly.
     */
    static InputProcessor input;

    static void start() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate stops the backend's own loop from rendering, so the game moves on only
        // when frames() is called.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Every GL call goes through this handler, so nothing is ever drawn and each query gets a
        // fixed answer.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        // Compile and link status read as 1, so shaders count as built. Active
                        // attribute and uniform counts read as 0, so there is nothing for a
                        // program to look up.
                        boolean active = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
                        ((IntBuffer) args[2]).put(0, active ? 0 : 1);
                    } else if (name.equals("glGetIntegerv") && (Integer) args[0] == GL20.GL_MAX_TEXTURE_IMAGE_UNITS) {
                        ((IntBuffer) args[1]).put(0, 16);
                    }
                    Class<?> type = method.getReturnType();
                    if (type == String.class) return "";
                    if (type == boolean.class) return false;
                    // Create and Gen calls return a handle of 1, so objects look allocated; every
                    // other int result is 0.
                    if (type == int.class) return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
                    // Calls that return void or an object get null.
                    return null;
                });
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return WIDTH; }
            @Override public int getHeight() { return HEIGHT; }
            @Override public int getBackBufferWidth() { return WIDTH; }
            @Override public int getBackBufferHeight() { return HEIGHT; }
            @Override public float getDeltaTime() { return 1 / 60f; }
            @Override public BufferFormat getBufferFormat() { return new BufferFormat(8, 8, 8, 8, 16, 0, 4, false); }
        };
        Gdx.input = new MockInput() {
            @Override public void setInputProcessor(InputProcessor processor) { input = processor; }
        };
    }

    /**
     * Each render sees a delta of 1/60 s from the mock graphics, so n frames always stand for n/60
     * seconds of game time.
     */
    static void frames(StackPuzzle game, int n) {
        for (int i = 0; i < n; i++)
            game.render();
    }
}
