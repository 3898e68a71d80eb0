/*
 * A DefaultShader subclass in which every constructor and override only forwards to DefaultShader,
 * so it compiles and renders exactly as the stock libGDX 3D shader does. Changing one override
 * alters just that stage while the others keep the default behaviour; the life cycle is construct,
 * init once, then begin, render per renderable and end for each batch, and dispose when done.
 */
package com.obtelio.puzzlestack;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.Attributes;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.g3d.utils.RenderContext;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Deneme extends DefaultShader {
    @Override
    public boolean canRender(Renderable instance) {
        return super.canRender(instance);
    }

    /**
     * The renderable given here fixes which attributes the program is built for; canRender later
     * accepts only renderables whose attributes match it.
     */
    public Deneme(Renderable renderable) {
        super(renderable);
    }

    public Deneme(Renderable renderable, Config config) {
        super(renderable, config);
    }

    public Deneme(Renderable renderable, Config config, String prefix) {
        super(renderable, config, prefix);
    }

    /**
     * prefix is put in front of both given sources before compiling, which is how the default
     * shader switches features with define lines.
     */
    public Deneme(Renderable renderable, Config config, String prefix, String vertexShader, String fragmentShader) {
        super(renderable, config, prefix, vertexShader, fragmentShader);
    }

    public Deneme(Renderable renderable, Config config, ShaderProgram shaderProgram) {
        super(renderable, config, shaderProgram);
    }

    @Override
    public void init() {
        super.init();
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

    /**
     * Frees the compiled ShaderProgram, so the shader cannot render afterwards.
     */
    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * The default cull face and depth function apply only to renderables whose material does not
     * set its own.
     */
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

    /**
     * Each register overload must be called before init, because BaseShader resolves uniform
     * locations during init and refuses later registrations; the returned int is the ID later used
     * with has and set.
     */
    @Override
    public int register(String alias, Validator validator, Setter setter) {
        return super.register(alias, validator, setter);
    }

    @Override
    public int register(String alias, Validator validator) {
        return super.register(alias, validator);
    }

    @Override
    public int register(String alias, Setter setter) {
        return super.register(alias, setter);
    }

    @Override
    public int register(String alias) {
        return super.register(alias);
    }

    @Override
    public int register(Uniform uniform, Setter setter) {
        return super.register(uniform, setter);
    }

    @Override
    public int register(Uniform uniform) {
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
