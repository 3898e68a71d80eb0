/*
 * Stand-alone libGDX listener that draws a small scene: a box and a ground GameObject drawn by a
 * ModelBatch built from uvvertex.glsl and uvfrag.glsl, under fog, ambient and one directional
 * light, over a full-screen gradient. create builds everything in order and hands input to an
 * orbiting CameraInputController; render clears, draws the gradient, then the two objects; dispose
 * releases what create made plus the static Object.Model.
 */
package com.obtelio.puzzlestack;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.graphics.g3d.utils.CameraInputController;
import com.badlogic.gdx.graphics.g3d.utils.DefaultShaderProvider;
import com.badlogic.gdx.graphics.g3d.utils.DefaultTextureBinder;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.graphics.g3d.utils.RenderContext;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.bullet.Bullet;
import com.obtelio.puzzlestack.Object.GameObject;
import com.obtelio.puzzlestack.Shaders.TestShader;

public class ShaderTest implements ApplicationListener {
	public RenderContext renderContext;
	public TestShader shader;
	public CameraInputController camController;
	public Renderable renderable;
	public Model model;
	public PerspectiveCamera cam;

	public GameObject yer,box;

	ShapeRenderer shapeRenderer;
	ModelBatch modelBatch;

	@Override
	public void create () {
		// Loads the native Bullet library; it has to run before any Bullet class is used.
		Bullet.init();
		cam = new PerspectiveCamera(67, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		cam.position.set(8f, 5f, 3f);
		cam.lookAt(0,0,0);
		cam.near = 1f;
		cam.far = 3000f;
		cam.update();

		camController = new CameraInputController(cam);
		Gdx.input.setInputProcessor(camController);

		ModelBuilder modelBuilder = new ModelBuilder();
		model = modelBuilder.createBox(2f, 2f, 2f, new Material(), 25);

		// The box model's single node part fills renderable, which gets no environment and an
		// identity transform, and TestShader is then built from this listener.
		NodePart nodePart = model.nodes.get(0).parts.get(0);

		com.obtelio.puzzlestack.Object.Model.init();

		box = new GameObject("box").set_angle(0,0,0).set_position(0,0,0).setData("box").set_color(Color.BROWN);
		yer = new GameObject("yer").set_angle(0,0,0).set_position(0,-1.4f,0).setData("yer").set_color(Color.BLUE);


		renderable = new Renderable();
		nodePart.setRenderable(renderable);
		renderable.environment = null;
		renderable.worldTransform.idt();
		renderContext = new RenderContext(new DefaultTextureBinder(DefaultTextureBinder.LRU, 1));

		shader = new TestShader(this);
		shader.init();

		environment = new Environment();
		DirectionalLight directionalLight = new DirectionalLight().set(1f, 1f, 1f,
				-0.3f, -1.0f, 1f);

		// Fog blends distant fragments toward this color; ambient light is kept at 0.1 so the
		// directional light, pointing down and toward +z, does most of the shading.
		ColorAttribute fog = new ColorAttribute(ColorAttribute.Fog, Color.valueOf("CEFFFF"));
		environment.set(fog);
		environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.1f, 0.1f, 0.1f, 0.1f));
		environment.add(directionalLight);

		shapeRenderer = new ShapeRenderer();

		String vert = Gdx.files.internal("uvvertex.glsl").readString();
		String frag = Gdx.files.internal("uvfrag.glsl").readString();
		// DefaultShaderProvider compiles this vertex and fragment source for each kind of
		// renderable it meets, so the box and ground are shaded by these files rather than by
		// TestShader.
		modelBatch = new ModelBatch(new DefaultShaderProvider(vert, frag));
	}

	Environment environment;

	@Override
	public void render () {

		camController.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		// Corner colors go bottom-left, bottom-right, top-right, top-left, so the bottom edge runs
		// black to white and the top is light gray; drawn first, it ends up behind the models.
		shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), Color.BLACK, Color.WHITE, Color.LIGHT_GRAY, Color.LIGHT_GRAY);

		shapeRenderer.end();

		renderContext.begin();

		modelBatch.begin(cam);
		modelBatch.render(box,environment);
		modelBatch.render(yer,environment);

		modelBatch.end();

		renderContext.end();

	}

	@Override
	public void dispose () {
		shader.dispose();
		model.dispose();
		modelBatch.dispose();
		shapeRenderer.dispose();
		// The static model in Object.Model is disposed too, so nothing else can draw with it
		// afterwards.
		com.obtelio.puzzlestack.Object.Model.model.dispose();
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}
}
