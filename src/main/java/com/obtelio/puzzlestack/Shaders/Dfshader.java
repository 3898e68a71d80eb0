/*
 * A DefaultShader subclass in which every constructor and override passes straight to the
 * superclass with the same arguments, so it draws exactly as DefaultShader does. libGDX calls init
 * once, then begin, render for each renderable and end for each batch, and dispose frees the
 * program.
 */
package com.obtelio.puzzlestack.Shaders;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.Attributes;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.g3d.utils.RenderContext;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Dfshader extends DefaultShader {

	/**
	 * Uses the library's default config and shader sources.
	 */
	public Dfshader(Renderable renderable) {
		super(renderable);
	}

	public Dfshader(Renderable renderable, DefaultShader.Config config, String prefix) {
		super(renderable, config, prefix);
	}

	public Dfshader(Renderable renderable, DefaultShader.Config config) {
		super(renderable, config);
	}

	/**
	 * Takes GLSL source directly; DefaultShader prepends prefix to both sources before compiling.
	 */
	public Dfshader(Renderable renderable, DefaultShader.Config config, String prefix,
			String vertexShader, String fragmentShader) {
		super(renderable, config, prefix, vertexShader, fragmentShader);
	}

	@Override
	public void init() {
		super.init();
	}

	/**
	 * Uses an already built ShaderProgram instead of compiling one.
	 */
	public Dfshader(Renderable renderable, DefaultShader.Config config,
			ShaderProgram shaderProgram) {
		super(renderable, config, shaderProgram);
	}

	@Override
	public boolean canRender(Renderable renderable) {
		return super.canRender(renderable);
	}

	@Override
	public int compareTo(Shader other) {
		return super.compareTo(other);
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public boolean equals(DefaultShader obj) {
		return super.equals(obj);
	}

	@Override
	public void begin(Camera camera, RenderContext context) {
		super.begin(camera, context);
	}

	@Override
	public void render(Renderable renderable, Attributes combinedAttributes) {
		super.render(renderable, combinedAttributes);
	}

	@Override
	public void end() {
		super.end();
	}

	@Override
	protected void bindMaterial(Attributes attributes) {
		super.bindMaterial(attributes);
	}

	@Override
	protected void bindLights(Renderable renderable, Attributes attributes) {
		super.bindLights(renderable, attributes);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public int getDefaultCullFace() {
		return super.getDefaultCullFace();
	}

	@Override
	public void setDefaultCullFace(int cullFace) {
		super.setDefaultCullFace(cullFace);
	}

	@Override
	public int getDefaultDepthFunc() {
		return super.getDefaultDepthFunc();
	}

	@Override
	public void setDefaultDepthFunc(int depthFunc) {
		super.setDefaultDepthFunc(depthFunc);
	}

	@Override
	public int register(String alias, BaseShader.Validator validator, BaseShader.Setter setter) {
		return super.register(alias, validator, setter);
	}

	@Override
	public int register(String alias, BaseShader.Validator validator) {
		return super.register(alias, validator);
	}

	@Override
	public int register(String alias, BaseShader.Setter setter) {
		return super.register(alias, setter);
	}

	@Override
	public int register(String alias) {
		return super.register(alias);
	}

	@Override
	public int register(BaseShader.Uniform uniform, BaseShader.Setter setter) {
		return super.register(uniform, setter);
	}

	@Override
	public int register(BaseShader.Uniform uniform) {
		return super.register(uniform);
	}

	@Override
	public int getUniformID(String alias) {
		return super.getUniformID(alias);
	}

	@Override
	public String getUniformAlias(int id) {
		return super.getUniformAlias(id);
	}

	@Override
	public void init(ShaderProgram program, Renderable renderable) {
		super.init(program, renderable);
	}

	@Override
	public void render(Renderable renderable) {
		super.render(renderable);
	}

}
