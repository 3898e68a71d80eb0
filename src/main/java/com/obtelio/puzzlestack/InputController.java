/*
 * Routes StackPuzzle's input: each touch is first passed to the 2D menus in screen-camera
 * coordinates, and while the game runs it also sets world3d.sok_s and calls world3d.yerlestir.
 * Only in the game-over state do touches and scrolls reach CameraInputController, so the player
 * can turn and zoom the 3D camera. Scrolling there also checks whether the camera has moved past x
 * 92 and, if so, unlocks achievement index 11.
 */
package com.obtelio.puzzlestack;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.utils.CameraInputController;
import com.badlogic.gdx.math.Vector3;

public class InputController
        extends CameraInputController implements InputProcessor  {
    StackPuzzle screen;
    public InputController(Camera camera,StackPuzzle sc) {
        super(camera);
        screen = sc;
    }

    @Override
    public void update() {
        super.update();
    }

    /**
     * Latches after the first success so check_found is skipped on later scrolls; it is never
     * reset, so the unlock runs at most once per controller.
     */
    boolean found;
    void check_found(){
        if(screen.cam.position.x > 92){
            found = true;
            try{
                // androidUnit is null when the game was built with the no-argument constructor;
                // the exception is ignored either way.
                screen.androidUnit.unlock(11);
            }catch (Exception e){

            }
        }
    }

    @Override
    public boolean keyTyped(char character) {
        // Space in the running state runs ten steps at once, each calling seri_ekle, score_up and
        // update_score, so the score is raised ten times per keypress.
        if(character == ' ' && screen.STATE == screen.GAME_RUNNING){
            for(int x = 0; x < 10;x++){
                screen.world3d.seri_ekle();
                screen.settings.score_up();
                screen.screenRenderer.all_menus.update_score();
            }
        }
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        Vector3 t = screen.screenRenderer.camera.unproject(new Vector3(screenX,screenY,0));
        screen.screenRenderer.all_menus.click(t);
        if(screen.STATE == screen.GAME_RUNNING){
            screen.world3d.sok_s = 0.035f;
            screen.world3d.yerlestir();

        }

        if(screen.STATE == screen.GAME_OVER)return super.touchDown(screenX, screenY, pointer, button);
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    protected boolean process(float deltaX, float deltaY, int button) {
        return super.process(deltaX, deltaY, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return super.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {

        if(screen.STATE == screen.GAME_OVER){
            if(!found)
                check_found();
            return super.scrolled(amountX, amountY);
        }
        return false;
    }

    @Override
    public boolean zoom(float amount) {
        return super.zoom(amount);
    }

    @Override
    protected boolean pinchZoom(float amount) {
        return super.pinchZoom(amount);
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {

        return super.keyUp(keycode);
    }
}
