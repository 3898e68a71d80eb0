/*
 * Runs a 3D stacking game on a Bullet dynamics world with zero world gravity, and draws every
 * tracked GameObject with libGDX each frame. Each level spawns a box above a ring of eight falling
 * cells that leave a centre hole at a random angle. A chain of Timer objects, ticked from render,
 * rotates the box, drops it on player input, checks whether its angle fits the hole, and then
 * either freezes a static stack cell and raises the level or scatters the pieces and shows the
 * game over view. The steps share heigh (level), ang (hole angle), box_ang (box angle), gang
 * (stack drift angle) and can_stack. Other timers animate the menu idle bob, the start lift and
 * the camera moves for game over and replay.
 */
package com.obtelio.puzzlestack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.environment.SpotLight;
import com.badlogic.gdx.graphics.g3d.utils.RenderContext;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.bullet.collision.Collision;
import com.badlogic.gdx.physics.bullet.collision.btCollisionDispatcher;
import com.badlogic.gdx.physics.bullet.collision.btDbvtBroadphase;
import com.badlogic.gdx.physics.bullet.collision.btDefaultCollisionConfiguration;
import com.badlogic.gdx.physics.bullet.dynamics.btDiscreteDynamicsWorld;
import com.badlogic.gdx.physics.bullet.dynamics.btDynamicsWorld;
import com.badlogic.gdx.physics.bullet.dynamics.btSequentialImpulseConstraintSolver;
import com.badlogic.gdx.utils.Array;
import com.obtelio.puzzlestack.GameUnits.Timer;
import com.obtelio.puzzlestack.Graphics.Assets;
import com.obtelio.puzzlestack.Graphics.Color.ColorDifference;
import com.obtelio.puzzlestack.Graphics.Screen.Menu.MenuObject;
import com.obtelio.puzzlestack.Object.GameObject;
import com.obtelio.puzzlestack.Shaders.TestShader;
import com.obtelio.puzzlestack.Utils.BodyDatas;

import java.util.Random;

public class World3D {
	/**
	 * Animation timers. Each one advances only while enabled and when render calls its tick, and a
	 * finished step enables the next, as in yerlestir, then get_new, then scell_yerlestir.
	 */
	public Timer turnbox,yerlestir,sok_cikar,replay,light_changer,scell_yerlestir,get_new,let_the_game_begin,son_goster;
    btCollisionDispatcher disp;
    btDbvtBroadphase broadphase;
    btSequentialImpulseConstraintSolver impulse;
    public Color puzzlecolor;
	/**
	 * heigh is the current level height and rises by one per stacked level; gang is the angle
	 * given to the next stack cell and drifts by 1.13 per level.
	 */
	float heigh=0,gang=0;
    public btDynamicsWorld world;
    public Environment environment;
    public DirectionalLight dlight,directionalLight;
    public GameObject wtf;
    /**
     * Counts levels stacked before turnbox fired even once; turnbox resets it to 0, and
     * check_turned_stacked acts when it reaches 3.
     */
    public int stacked_immadiatly;
	public GameObject scell;
    ShapeRenderer shapeRenderer;
	public Array<GameObject> instances;
    btDefaultCollisionConfiguration collisionConfig;
    public ColorDifference colordifference;
    RenderContext renderContext;
    StackPuzzle screen;
    public boolean turned;
    ModelBatch modelBatch;
    boolean can_stack;
    /**
     * ang is the angle of the hole left by the eight cells; box_ang is the box's current angle,
     * compared with ang in get_new; sok_s is the step passed to set_deg during the drop.
     */
    float ang,box_ang,sok_s;
    public SpotLight spotLight;
	public GameObject box;
	public Array<GameObject> onestack;
    TestShader shader;
	/**
	 * Builds the physics world, lights and fog, adds the ground, prepares the first level and then
	 * the timers. init_timers reads screen.settings, so screen must be assigned first.
	 */
	public World3D(StackPuzzle s){
    	screen=s;
    	can_stack=true;
    	turned=true;
    	stacked_immadiatly=0;
        collisionConfig=new btDefaultCollisionConfiguration();
    	colordifference=new ColorDifference(5,8);
    	puzzlecolor=colordifference.a;
        modelBatch=new ModelBatch();
    	instances=new Array<GameObject>();
		disp = new btCollisionDispatcher(collisionConfig);
		broadphase=new btDbvtBroadphase();
		impulse = new btSequentialImpulseConstraintSolver();
		world=new btDiscreteDynamicsWorld(disp, broadphase	, impulse, collisionConfig);
		// With zero world gravity the box and stack cells float; only the puzzle cells fall,
		// because init_borders gives them their own gravity.
		world.setGravity(new Vector3(0,0f,0f));
		environment = new Environment();
        dlight=new DirectionalLight().set(1f, 1f, 1f, -1f, -.8f, -1f);
        directionalLight=new DirectionalLight().set(1f, 1f, 1f, 1f, -1f, 1f);
		ColorAttribute fog = new ColorAttribute(ColorAttribute.Fog,Color.valueOf("CEFFFF"));
		environment.set(fog);
        environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.30f, 0.30f, 0.30f, 0.3f));
        environment.add(dlight);
        environment.add(directionalLight);
        GameObject yer=new GameObject("yer").set_angle(0, 0, 0).set_position(0, -1, 0).setData("yer");
        addbody(yer);
        // wtf is built here but not passed to addbody, so it stays out of instances and is drawn
        // only by the separate call in render.
        wtf=new GameObject("wtf").set_angle(90, 90, 0).set_position(126.05015f,-24.809986f, 1.6202632f).setData("wtf").set_static();
        init_objs();
        shapeRenderer=new ShapeRenderer();
        init_timers();
	}
	void init_timers(){
    	turnbox=new Timer(screen.settings.turn_speed){
    		int i=1;
    		public void run(){
				 // Steps the box through 60, 120 and 0 degrees: i goes 1, then 2, then wraps from
				 // 3 to 0, so the runs after that use 0 and then 60 again.
				 box.set_angle(i*60, 0, 0);
				 box.body.proceedToTransform(box.transform);
				 box_ang=(i*60);
				 // A turn clears the streak, so check_turned_stacked only counts consecutive
				 // levels where the box was dropped before its first turn.
				 turned = true;
				 stacked_immadiatly=0;
				 i++;
				 if(i==3)i=0;
    		}
    		@Override
    		public void restart(float d) {
    			// Resetting i makes every restart begin the cycle again at 60 degrees.
    			i = 1;
    			super.restart(d);
    		}
    	}.disable();
    	yerlestir=new Timer(0.01f){
    		public void run(){
    			// Stops rotation while the box falls; the overridden restart also resets the turn
    			// cycle.
    			turnbox.restart(screen.settings.turn_speed);
    			turnbox.disable();
    			sindeg.set_deg(sok_s);
				// Blocks further yerlestir() calls until the level is resolved.
				can_stack=false;
				float deg=sindeg.getAngle();
				// The drop height follows the timer's sine angle between heigh+3 and heigh-3.
				float y=get_ang_deg(deg, heigh+3, heigh-3);
				box.transform.setTranslation(0, y, 0);
				box.body.proceedToTransform(box.transform);
				// M13 is the y translation. Once the box reaches heigh it is snapped exactly to
				// heigh and get_new is started to judge the fit.
				if(box.transform.val[Matrix4.M13]<=heigh){
					restart();
					disable();
					box.transform.setTranslation(0, heigh, 0);
					box.body.proceedToTransform(box.transform);
					get_new.enable();	
				}
    		}
    	}.disable();
    	get_new=new Timer(0.3f){
    		@Override
    		public void run() {
    			// box rotation doesn't match the hole: scatter the last pieces and end the game
    			if(ang!=box_ang && Math.abs(ang-box_ang)!=180){
    				// The last nine instances are the box and its eight puzzle cells, added
    				// together by init_objs. Each is pushed outward by the sign of its body-data
    				// x; for example, x=-3 gives an impulse of (-0.003, 0, -0.003).
    				for(int i=1;i<10;i++){
    					int j;
    					if(instances.get(instances.size-i).get_body_datas().x<0){
    						j=-1;
    					}else j=1;
    					instances.get(instances.size-i).body.applyCentralImpulse(new Vector3(j*0.003f,0,j*0.003f));
    				}
    				son_goster.enable();
    				screen.STATE=screen.GAME_OVER;
    					// Failures while reporting the score are ignored, so the game over view
    					// still appears.
    					try {
							screen.androidUnit.sent_score(screen.settings.score);
							screen.androidUnit.control_score(screen.settings.score);
						} catch (Exception e) {
						}
					screen.settings.is_high_score();
    				screen.screenRenderer.all_menus.get_menu("gameover").add_object
        				(new MenuObject(String.valueOf(screen.settings.score), 0, 250)
            			.set_center().disposable());
    			}else stack_succeed();
    			// Disabling after one run makes the check happen once per drop.
    			disable();
    		}
    	}.disable();
    	scell_yerlestir=new Timer(0.01f){
			public void run(){
				sindeg.set_deg(0.07f);
				float deg=sindeg.getAngle();
				// Turns the new stack cell from the hole angle toward gang+90, while the camera
				// rises between heigh+15 and heigh+16 and the light swings.
				float newangle=get_ang_deg(deg, ang,gang+90);
				scell.set_angle(newangle, 0, 0);
				scell.body.proceedToTransform(scell.transform);
				float y=get_ang_deg(deg, heigh+15,heigh+16);
				float x=get_ang_deg(deg, 4,1);
				directionalLight.direction.set(x, -0.8f, x);
				screen.cam.position.y=y;
				// Ends once the sine angle is in the 90 to 270 range, then starts the next level:
				// gang drifts, heigh rises, a new box and ring are built and rotation resumes.
				if(sindeg.angle>=90 && sindeg.angle<=270){
					restart();
					disable();
					// The drift direction flips every 35 levels. At heigh 10, 10%70 is 10, so gang
					// grows by 1.13; at heigh 40 it shrinks by 1.13.
					if(heigh%70>=35)gang=gang-1.13f;
					else gang=gang+1.13f;
					heigh++;
					init_objs();
                    box_ang=0;
					// Marks the new level as not yet rotated, for check_turned_stacked.
					turned=false;
					turnbox.enable();
					can_stack=true;
				}
			}
    	}.disable();
    	son_goster=new Timer(0.002f){
            Vector3 camnow=null;
    		public void run(){
                if(camnow==null)
                    camnow=screen.cam.position;
    			sindeg.set_deg(0.01f);
    			float deg=sindeg.getAngle();
                if(replay.enabled){
                    // When a replay starts, forcing the angle to 359 ends this orbit at the check
                    // below, so the replay camera move takes over.
                    sindeg.angle=359;
                }
    			// Moves the camera from its captured position toward a point behind and above the
    			// stack, looking at mid-height. far grows with the stack; heigh 20 gives far 1060.
    			float x=get_ang_deg(deg, camnow.x,-heigh-25);
    			float y=get_ang_deg(deg, camnow.y,heigh/2+5);
    			float z=get_ang_deg(deg,camnow.z ,-heigh);
    			send_camto(new Vector3(x,y,z), new Vector3(0,heigh/2,0));
    			screen.cam.far=heigh*50+60;
    			float dx=get_ang_deg(deg, 10,-1);
    			directionalLight.direction.set(dx, -0.8f, dx);
    			if(sindeg.angle>=359){
                    camnow=null;
    				restart();
    				disable();
    			}
    		}	
    	}.disable();
    	// Swings the light direction's x and z between -1 and 1 along the sine angle.
    	light_changer=new Timer(0.02f){
    		public void run(){
    			sindeg.set_deg(0.12f);
    			float deg=sindeg.getAngle();
    			float x=get_ang_deg(deg, -1,1);
    			directionalLight.direction.set(x, -1f, x);
    		};
    	}.disable();
    	// Menu idle motion: bobs the box between heigh+3 and heigh at the hole angle. It is left
    	// enabled, but render ticks it only in GAME_READY.
    	sok_cikar=new Timer(0.01f){
    		public void run(){
    			sindeg.set_deg(0.02f);
				float deg=sindeg.getAngle();
    			float y=get_ang_deg(deg, heigh+3,heigh);
    			box.set_angle(ang, 0, 0).set_position(0, y, 0);
    			box.body.proceedToTransform(box.transform);
                box_ang=ang;
    		}
    	};
        // Starts a game from the menu: stops the bob, then lifts the box from its current height
        // to heigh+3 before rotation and input begin.
        let_the_game_begin=new Timer(0.01f){
            BodyDatas b;
            public void run(){
                sok_cikar.restart();
                sok_cikar.disable();
                // b holds the starting position for the whole lift and is cleared at the end, so
                // the next start reads it again.
                if(b==null){
                    b=box.get_body_datas();
                }
                float deg=sindeg.getAngle();
                float y=get_ang_deg(deg, b.y,heigh+3);
                box.set_angle(ang, 0, 0).set_position(0, y, 0);
                box.body.proceedToTransform(box.transform);
                if(sindeg.angle>=90 && sindeg.angle<=270){
                    restart();
                    disable();
                    turnbox.enable();
                    screen.STATE=screen.GAME_RUNNING;
                    can_stack=true;
                    b=null;
                }
            }
        }.set_sindeg(0.05f).disable();
        // Moves the camera back toward Assets.campos, looking at the origin, then returns to the
        // menu or starts a new game.
        replay=new Timer(0.01f){
            Vector3 campos=null,camup=null;
            public void run(){
                if(campos==null){
                    campos=screen.cam.position;
                    camup=screen.cam.up;
                }
                float deg=sindeg.getAngle();
                float px=get_ang_deg(deg, campos.x,Assets.campos.x);
                float py=get_ang_deg(deg, campos.y,Assets.campos.y);
                float pz=get_ang_deg(deg, campos.z,Assets.campos.z);
                send_camto(new Vector3(px,py,pz), new Vector3(0,0,0));
                // Finishes when the captured position is within 0.5 of Assets.campos in x and y; z
                // is not checked.
                if(Math.abs(campos.x-Assets.campos.x)<0.5 && Math.abs(campos.y-Assets.campos.y)<0.5){
                    restart();
                    disable();
                    campos=null;camup=null;
                    if(screen.screenRenderer.all_menus.active_menu.name=="opening"){
                        to_menu();
                    }else{replay();}
                }
            }
        }.set_sindeg(0.01f).disable();
    }
    /**
     * Completes a level at once, with no animation or score: swaps the box and ring for a static
     * stack cell, raises heigh and the camera by one and builds the next level. It relies on the
     * last nine instances being the current box and cells.
     */
    public void seri_ekle(){
        for(int i=0;i<9;i++){
            remove_body(instances.get(instances.size-1));
        }
        scell=new GameObject("stackcell").set_angle(gang, 0, 0)
                .set_position(0, heigh, 0).set_static().setData("stackcell")
                .set_color(puzzlecolor);
        addbody(scell);
        if(heigh%70>=35)gang=gang-1.13f;
        else gang=gang+1.13f;
        heigh++;
        init_objs();
        box_ang=0;
        can_stack=true;
        screen.cam.position.y+=1;
        puzzlecolor=colordifference.get_varyasyon_color();
    }
    /**
     * Counts a level stacked before any turn, and unlocks item 4 on the third in a row; failures
     * from the unlock call are ignored.
     */
    void check_turned_stacked(){
        if(!turned){
            stacked_immadiatly++;
        }
        if(stacked_immadiatly==3){
            try {
                screen.androidUnit.unlock(4);
            } catch (Exception e) {
            }
            System.out.println("ow shit");
        }
    }
	/**
	 * Removes the box and ring (the last nine instances) and places a static cell at heigh with
	 * angle gang. Score and colour change here, and scell_yerlestir later raises heigh and builds
	 * the next level.
	 */
	public void stack_succeed() {
		for(int i=0;i<9;i++){
			remove_body(instances.get(instances.size-1));
		}
        check_turned_stacked();
		scell=new GameObject("stackcell").set_angle(gang, 0, 0)
				.set_position(0, heigh, 0).set_static().setData("stackcell")
				.set_color(puzzlecolor);
		addbody(scell);
		scell_yerlestir.enable();
		puzzlecolor=colordifference.get_varyasyon_color();
        screen.settings.score_up();
        screen.screenRenderer.all_menus.update_score();
	}
	/**
	 * Up is reset to +Y after lookAt so the camera does not roll; update then rebuilds its
	 * matrices.
	 */
	public void send_camto(Vector3 point,Vector3 lookpoint){
		screen.cam.position.set(point);
		screen.cam.lookAt(lookpoint);
		screen.cam.up.set(0,1,0);
		screen.cam.update();
	}
	public void init_objs() {
		// r is 1 to 3, so the hole angle is 60, 120 or 180, while the box starts at angle 0, three
		// units above the level; callers set box_ang.
		int r= new Random().nextInt(3)+1;
		ang=r*60;
		box=new GameObject("box").set_angle(0, 0, 0).set_position(0, heigh+3, 0).setData("box").set_color(colordifference.get_brigther(puzzlecolor, 0.06f));
		addbody(box);
		init_borders(heigh+0.001f,ang);
		// Asks Bullet to let the box sleep; Bullet keeps the DISABLE_DEACTIVATION that GameObject
		// set, so the box stays awake.
		box.body.setActivationState(Collision.ISLAND_SLEEPING);
		
	}
	 /**
	  * Places eight cells of a 3 by 3 grid with 3-unit spacing and an empty centre, turned by ang
	  * in the x-z plane, with s=3·sin(ang) and c=3·cos(ang). For ang 180, s≈0 and c=-3 give edge
	  * cells at (0,-3), (3,0), (-3,0), (0,3) and corners at (±3, ±3).
	  */
	 public void init_borders(float y,float ang) {
		 float angfarks=(float) (Math.sin(Math.toRadians(ang))*3);
		 float angfarkc=(float) (Math.cos(Math.toRadians(ang))*3);
		 GameObject box=new GameObject("puzzlecell").set_angle(ang, 0, 0).
				 set_position(angfarks, y, angfarkc).setData("puzzlecell").set_color(new Color(puzzlecolor));
		 
		 GameObject box2=new GameObject("puzzlecell").set_angle(ang, 0, 0)
				 .set_position(-angfarkc, y, angfarks).setData("puzzlecell")
				 .set_color(new Color(puzzlecolor));
    	 
    	 GameObject box3=new GameObject("puzzlecell").set_angle(ang, 0, 0)
    			 .set_position(angfarkc, y, -angfarks).setData("puzzlecell")
    			 .set_color(new Color(puzzlecolor));
    	 
    	 GameObject box4=new GameObject("puzzlecell").set_angle(ang, 0, 0)
    			 .set_position(-angfarks, y, -angfarkc).setData("puzzlecell")
    			 .set_color(new Color(puzzlecolor));
    	 
    	 GameObject box5=new GameObject("puzzlecell").set_angle(ang, 0, 0)
    			 .set_position(angfarks-angfarkc, y, angfarkc+angfarks).setData("puzzlecell")
    			 .set_color(new Color(puzzlecolor));
    	 
    	 GameObject box6=new GameObject("puzzlecell").set_angle(ang, 0, 0)
    			 .set_position(angfarks+angfarkc, y, angfarkc-angfarks).setData("puzzlecell")
    			 .set_color(new Color(puzzlecolor));
    	 
    	 GameObject box7=new GameObject("puzzlecell").set_angle(ang, 0, 0)
    			 .set_position(-angfarks+angfarkc, y, -angfarkc-angfarks).setData("puzzlecell")
    			 .set_color(new Color(puzzlecolor));
    	 
    	 GameObject box8=new GameObject("puzzlecell").set_angle(ang, 0, 0)
    			 .set_position(-angfarks-angfarkc, y, -angfarkc+angfarks).setData("puzzlecell")
    			 .set_color(new Color(puzzlecolor));

    	 addbody(box);
    	 addbody(box2);
    	 addbody(box3);
    	 addbody(box4);
    	 addbody(box5);
    	 addbody(box6);
    	 addbody(box7);
    	 addbody(box8);
        // Each cell gets its own downward gravity; with zero world gravity, these are the only
        // bodies that fall.
        box.body.setGravity(new Vector3(0, -10, 0));
        box2.body.setGravity(new Vector3(0, -10, 0));
        box3.body.setGravity(new Vector3(0, -10, 0));
        box4.body.setGravity(new Vector3(0, -10, 0));
        box5.body.setGravity(new Vector3(0, -10, 0));
        box6.body.setGravity(new Vector3(0, -10, 0));
        box7.body.setGravity(new Vector3(0, -10, 0));
        box8.body.setGravity(new Vector3(0, -10, 0));

	}
	 /**
	  * Resets to level 0 in the menu state and shows the box already at the hole angle, bobbing by
	  * sok_cikar. can_stack stays false until let_the_game_begin ends.
	  */
	 public void to_menu(){
	 	heigh = 0;
	    colordifference = new ColorDifference(5,8);
	    puzzlecolor = colordifference.a;
	 	screen.STATE=screen.GAME_READY;
	    can_stack = false;
	    screen.settings.reset();
	    screen.cam.far = 60;
	    screen.screenRenderer.all_menus.update_score();
	    init_objs();
	    box.set_angle(ang, 0, 0);
	    box_ang=ang;
	    sok_cikar.enable();
	 }
	/**
	 * Does the same reset as to_menu but goes straight into play, restarting turnbox at the
	 * current turn speed.
	 */
	public void replay() {
		heigh=0;
        colordifference=new ColorDifference(5,8);
        puzzlecolor=colordifference.a;
		screen.STATE=screen.GAME_RUNNING;
		can_stack=true;
		stacked_immadiatly=0;
		screen.settings.reset();
		screen.cam.far=60f;
		screen.screenRenderer.all_menus.update_score();
		init_objs();
		turnbox.restart(screen.settings.turn_speed);
	}
	/**
	 * Removes the object from the render list by identity and its body from the physics world.
	 */
	public void remove_body(GameObject g){
		instances.removeValue(g, true);
		world.removeRigidBody(g.body);
	}
	/**
	 * Syncs the body to the object's transform before it enters the world, so it starts where the
	 * model is drawn.
	 */
	public void addbody(GameObject obj){
		obj.body.proceedToTransform(obj.transform);
		world.addRigidBody(obj.body);
		instances.add(obj);
	}
	/**
	 * Player input: drops the box only while can_stack is set, so taps during a drop or transition
	 * do nothing.
	 */
	public void yerlestir(){
		if(can_stack){
			turnbox.disable();
			yerlestir.enable();
		}
	}
	/**
	 * Steps physics and ticks the timers, then draws a vertical gradient (b at the bottom, a at
	 * the top, both brightened) and the models.
	 */
	public void render(float delta) {
		world.stepSimulation(delta);
		turnbox.tick(delta);
		yerlestir.tick(delta);
		get_new.tick(delta);
		scell_yerlestir.tick(delta);
		son_goster.tick(delta);
		light_changer.tick(delta);
		// The menu bob advances only in GAME_READY.
		if(screen.STATE==screen.GAME_READY)
			sok_cikar.tick(delta);
        let_the_game_begin.tick(delta);
        replay.tick(delta);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		Color a = colordifference.get_brigther(colordifference.a,0.35f);
		Color b = colordifference.get_brigther(colordifference.b,0.35f);
		shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), b, b, a, a);
		shapeRenderer.end();
		modelBatch.begin(screen.cam);
        modelBatch.render(instances, environment);
        // wtf is drawn only when the camera's x is above 92.
        if(screen.cam.position.x>92){
        	modelBatch.render(wtf, environment);
        }
		modelBatch.end();
	}

	/**
	 * Frees the model batch and the shape renderer.
	 */
	public void dispose(){
		modelBatch.dispose();
		shapeRenderer.dispose();
	}
}
