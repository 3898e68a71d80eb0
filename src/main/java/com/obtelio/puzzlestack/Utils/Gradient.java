/*
 * Draws a filled rectangle the size of the screen from (x, y), fading from startColor along its
 * bottom edge to endColor along its top edge.
 */
package com.obtelio.puzzlestack.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Gradient {
    public ShapeRenderer shapeRenderer;
    public float x;
    Color startColor;
    Color endColor;
    public float y;
    public Gradient(Color startColor,Color endColor) {
        shapeRenderer = new ShapeRenderer();
        this.startColor = startColor;
        this.endColor = endColor;
        // The given Color objects are changed in place, so any other code holding them also sees
        // alpha 0.4 and 0.1.
        this.startColor.a =0.4f;
        this.endColor.a = 0.1f;
        x=0;
        y=0;
    }
    public Gradient set_pos(float x,float y) {
        this.x = x;
        this.y = y;
        return this;
    }
    public void render() {
        // Blending must be on for these partial alphas to show; it is switched off again after the
        // draw.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.rect(x,y, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), startColor,startColor,endColor,endColor);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
    }
}
