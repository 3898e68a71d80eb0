/*
 * Builds the three menus (opening, gameover and scoremenu) and sends rendering and touches to
 * whichever one is active, starting with opening. Buttons leave a menu through finish_him. When
 * its slide-out ends, the post_process override calls get_menu, which makes the next menu active
 * and starts its slide-in. Calls into androidUnit sit in try blocks whose exceptions are ignored,
 * so a failing platform call leaves the menu working.
 */
package com.obtelio.puzzlestack.Graphics.Screen.Menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.obtelio.puzzlestack.Graphics.Assets;
import com.obtelio.puzzlestack.StackPuzzle;

import java.util.Iterator;

public class Menus {
	StackPuzzle screen;
	public Array<Menu> menus;
	
	public Menu active_menu;
	
	public Menus(StackPuzzle s){
		screen = s;
		menus = new Array<Menu>();
		init_opening_menu();
		init_game_over_menu();
		init_score_menu();
		// menus.first() is the opening menu because it is initialised first.
		active_menu= menus.first();
		
	}
	
	public Menu get_menu(String menu){
		Iterator<Menu> iterator = menus.iterator();
		while (iterator.hasNext()){
			Menu m = iterator.next();
			// A matching name also switches active_menu and re-enables its clicks and timer, so
			// callers use this to change menus, not only to look one up.
			if (m.name == menu){
				active_menu = m;
				active_menu.clicable=true;
				active_menu.come_go.enable();
				return m;
			}
		}
		return null;
	}
	
	void init_opening_menu(){
		Menu opening = new Menu(screen){
			@Override
			public void post_process() {
				// Runs when the opening menu has slid out after Play, so the score menu becomes
				// active and slides in.
				get_menu("scoremenu").inverse=false;
			}
		}
			.add_object(new MenuObject("",0,-90){

				@Override
				public void click() {
					parent.finish_him();
					screen.world3d.let_the_game_begin.enable();
					try{
						screen.androidUnit.play_game();
					}
					catch(Exception e){}
				}
				
			}.set_texture(Assets.t_playbutton)
				.set_center()
				.clicable())
			.add_object(new MenuObject("STACK\n"+"  PUZZLE",0,Assets.appheight/2.0f + 50).set_scale(0.95f)
				.set_center())
			.add_object(new MenuObject("",75,-330){
				@Override
				public void click() {
					try{
						screen.androidUnit.show_score_table();
					}
					catch(Exception e){}
				}
				
			}.set_texture(Assets.hcbt)
				.set_center()
				.clicable())
			.add_object(new MenuObject("",-75,-330){
				@Override
				public void click() {
					try{
						screen.androidUnit.go_app();
					}
					catch(Exception e){}
				}
				
			}.set_texture(Assets.stbt)
				.set_center()
				.clicable())
			.add_object(new MenuObject("",-225,-330){
				@Override
				public void click() {
					try{
						screen.androidUnit.go_facebook();
					}
					catch(Exception e){}
				}
				
			}.set_texture(Assets.fbbt)
				.set_center()
				.clicable())
			.add_object(new MenuObject("",225,-330){
				@Override
				public void click() {
					try{
						screen.androidUnit.show_achs();
					}
					catch(Exception e){}
					
				}
				
			}.set_texture(Assets.acbt)
				.set_center()
				.clicable())
			.add_object(new MenuObject(String.valueOf(screen.settings.h_score),0,270).set_scale(0.8f).set_center())
			.set_comingfrom(1)
			.set_name("opening");
		menus.add(opening);
	}
	
	void init_game_over_menu(){
		Menu gameover = new Menu(screen){
			@Override
			public void post_process() {
				Menu m=null;
				// flag is set by the button that was pressed: 1 for Play shows the score menu, and
				// 2 for the back button returns to the opening menu.
				if (flag == 1){
					m = get_menu("scoremenu");
				}
				else if (flag == 2){
					m = get_menu("opening");
				}
				m.inverse=false;
			}
		}
			.add_object(new MenuObject("",0,-90){

				@Override
				public void click() {
					parent.finish_him();
					parent.flag = 1;
					// Walks from the end down to index 1, so a removal does not shift entries
					// still to visit, and the instance at index 0 stays.
					for (int i= screen.world3d.instances.size-1;i>0;i--)
						screen.world3d.remove_body(screen.world3d.instances.get(i));
					try{
						screen.androidUnit.play_game();
					}
					catch(Exception e){}
					screen.world3d.replay.enable();
				}
				
			}.set_texture(Assets.t_playbutton)
				.set_center()
				.clicable())
			.add_object(new MenuObject("",-150,-330){
				@Override
				public void click() {
					try{
						screen.androidUnit.share_score(Assets.save_screenshot());
					}
					catch(Exception e){}
				}
				
			}.set_texture(Assets.shbt)
				.set_center()
				.clicable())
			.add_object(new MenuObject("",0,-330){
				@Override
				public void click() {
					parent.finish_him();
					parent.flag = 2;
					for (int i= screen.world3d.instances.size-1;i>0;i--)
						screen.world3d.remove_body(screen.world3d.instances.get(i));
					screen.world3d.replay.enable();
				}
				
			}.set_texture(Assets.bcbt)
				.set_center()
				.clicable())
			.add_object(new MenuObject("",150,-330){
				@Override
				public void click() {
					try{
						screen.androidUnit.show_score_table();
					}
					catch(Exception e){}
				}
				
			}.set_texture(Assets.hcbt)
				.set_center()
				.clicable())
			.add_object(new MenuObject(" GAME\n"+"   OVER",0,Assets.appheight/2.0f + 40).set_center())
			.set_comingfrom(1)
			.set_name("gameover");
		menus.add(gameover);
	}
	
	void init_score_menu(){
		// The score text is the only object of this last-added menu, and update_score depends on
		// both facts.
		Menu score = new Menu(screen)
			.add_object(new MenuObject(String.valueOf(screen.settings.score),0,450).set_center())
			.set_comingfrom(1)
			.set_name("scoremenu");
			
		menus.add(score);
	}
	
	public void update_score(){
		// Relies on scoremenu being added last with its score text at index 0; set_text keeps that
		// text centred as the number of digits changes.
		menus.get(menus.size -1).
		objects.get(0).set_text(String.valueOf(screen.settings.score));
	}
	
	public void click(Vector3 vector3) {
		// Only the active menu receives touches, and only it is drawn.
		active_menu.click(vector3);
		
	}
	
	public void render(SpriteBatch b,float d){
		active_menu.render(b,d);
	}
	
}
