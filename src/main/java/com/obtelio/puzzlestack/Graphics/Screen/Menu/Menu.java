/*
 * Holds the objects of one menu and slides them vertically on or off screen with the come_go
 * timer, whose run interpolates each object's y between its home oy and oy plus the app height.
 * Menus opens a menu by enabling that timer. finish_him reverses the direction and blocks clicks.
 * When the slide-out ends, the disposable objects are removed and post_process lets a subclass
 * hand over to the next menu.
 */
package com.obtelio.puzzlestack.Graphics.Screen.Menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.obtelio.puzzlestack.GameUnits.Timer;
import com.obtelio.puzzlestack.Graphics.Assets;
import com.obtelio.puzzlestack.StackPuzzle;
import com.obtelio.puzzlestack.Utils.Gradient;

public class Menu {
    public boolean inverse;
    public boolean clicable;
	public StackPuzzle screen;
	public Array<MenuObject> objects;
	public String name;
	public int flag;
	public int comingfrom;

	Color topColor,bottomColor;
	Gradient gradient;

	Timer come_go;

	public Menu set_comingfrom(int c){
		comingfrom = c;
		return this;
	}

	public MenuObject get_byname(String n){
		MenuObject result = null;
		for (int i = 0;i < objects.size;i++){
			if (objects.get(i).name == n){
				result = objects.get(i);
				break;
			}
		}
		return result;
	}
	
	public boolean is_there_name_object(String n){
		boolean result = false;
		for (int i = 0;i < objects.size;i++){
			if (objects.get(i).name == n){
				result = true;
				break;
			}
		}
		return result;
	}

	public Menu(StackPuzzle s){
		screen = s;
		objects = new Array<MenuObject>();
		inverse=false;
		clicable=true;
		// Fires about every 0.012 seconds; get_ang_deg maps the Sindeg angle to a position, and
		// only comingfrom 1 moves anything.
		come_go = new Timer(0.012f){
			@Override
            public void run() {
                float deg = sindeg.getAngle();
                if (comingfrom == 1) {
                    for (MenuObject m : objects) {
                        if (!inverse) {
                            m.y = get_ang_deg(deg,Assets.appheight + m.oy,m.oy);
                            if (gradient != null) {
                                gradient.y = get_ang_deg(deg,Assets.appheight,0);
                            }
                        } else {
                            m.y = get_ang_deg(deg,m.oy,Assets.appheight + m.oy);
                            if (gradient != null) {
                                gradient.y = get_ang_deg(deg,0,Assets.appheight);
                            }
                        }

                    }
                    // Once the angle is within 90..270 one slide is over: the direction flips for
                    // next time, and restart followed by disable resets the angle while leaving
                    // the timer stopped.
                    if ((sindeg.angle >= 90) && (sindeg.angle <= 270)){
						// Only the end of a slide-out runs the cleanup and handover.
						if (inverse)
							defaut_post_processes();
                        inverse = !inverse;
                        restart();
                        disable();
                    }
                }
            }
		}.set_sindeg(0.05f);
		
	}

	public void finish_him(){
		inverse = true;
		clicable=false;
		come_go.restart();
	}
	public void remove_last_object(int j){
		for (int i = 0;i <j ;i++)
			objects.removeIndex(objects.size-1);
	}
	/**
	 * Goes from the end, so removing an item does not skip the one after it.
	 */
	void delete_disposibles(){
		for (int i = objects.size - 1;i >= 0;i--)
			if (objects.get(i).disposable)
				objects.removeValue(objects.get(i),true);
  
	}

	public void click(Vector3 v){
		for (MenuObject o:objects){
			// While clicks are blocked, no object sees the touch.
			if (clicable){
				o.orj_click(v);
			}
		}
	}
	
	public Menu set_name(String s){
		this.name = s;
		return this;
	}
	
	public Menu add_object(MenuObject o){
		// id is the index the object gets in objects.
		o.id = objects.size;
		objects.add(o);
		o.set_parent(this);
		return this;
	}

	public Menu set_gradient(Color f,Color t){
		gradient = new Gradient(f,t);
		return this;
	}
	public void post_process(){
		delete_disposibles();
	}

	protected void defaut_post_processes(){
		// post_process runs after delete_disposibles, so an override that does not clean up still
		// gets the disposable objects removed.
		delete_disposibles();
		post_process();
	}
    public void render(SpriteBatch batch,float delta){
		// Ticking first means objects are drawn at this frame's animated position; the gradient is
		// drawn over them.
		come_go.tick(delta);
        for (MenuObject o:objects){
            o.render(batch);
        }

		if (gradient != null)
			gradient.render();

	}
}
