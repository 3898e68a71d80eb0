/*
 * Builds the shader test scene and two custom shaders on the headless GL, where every compile
 * succeeds. The checks therefore cover scene wiring and renderable matching, not what ends up
 * drawn.
 */
package com.obtelio.puzzlestack;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.math.Vector3;
import com.obtelio.puzzlestack.Shaders.Dfshader;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShaderSceneTest {
    @BeforeClass
    public static void display() {
        Headless.start();
    }

    @Test
    public void shaderTestDrawsAFrameAndOrbitsOnDrag() {
        ShaderTest scene = new ShaderTest();
        scene.create();
        scene.render();
        Vector3 cam = scene.cam.position.cpy();
        // The drag reaches the scene's input processor, and the next render applies it to the
        // camera.
        Headless.input.touchDown(100, 300, 0, 0);
        Headless.input.touchDragged(200, 300, 0);
        scene.render();
        assertNotEquals(cam, scene.cam.position);
        scene.dispose();
    }

    @Test
    public void denemeAndDfshaderRenderWhatTheyWereBuiltFor() {
        com.obtelio.puzzlestack.Object.Model.init();
        Renderable renderable = new Renderable();
        // The first part of the model's first node fills the renderable that both shaders are
        // built and tested against.
        com.obtelio.puzzlestack.Object.Model.model.nodes.get(0).parts.get(0).setRenderable(renderable);
        DefaultShader[] shaders = {new Deneme(renderable), new Dfshader(renderable)};
        for (DefaultShader shader : shaders) {
            // init() compiles through the GL handler, which reports success, so canRender depends
            // only on the renderable's attributes.
            shader.init();
            assertTrue(shader.canRender(renderable));
        }
    }
}
