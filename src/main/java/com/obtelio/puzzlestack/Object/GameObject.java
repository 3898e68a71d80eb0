/*
 * Pairs a drawable instance of one node from the shared Model.model with a Bullet rigid body built
 * from Model.getbinfo for the same id, so Model.init must have run before any GameObject is made.
 * The body's motion state holds this instance's transform, which ties the two together: the
 * setters edit the transform and then push it to the body with proceedToTransform. Each object
 * carries its own lighting environment and one renderable that getRenderable refreshes before
 * drawing. dispose frees the body and the motion state.
 */
package com.obtelio.puzzlestack.Object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.physics.bullet.collision.Collision;
import com.badlogic.gdx.physics.bullet.dynamics.btRigidBody;
import com.badlogic.gdx.utils.Disposable;
import com.obtelio.puzzlestack.Utils.BodyDatas;

public class GameObject extends ModelInstance implements Disposable
{

	public Environment environment;
	public btRigidBody body;
	public MyMotionState motionState;
	public Renderable renderable;
	public String userData;
	
	public GameObject(String id)
	{
		super(Model.model,id);

		environment=new Environment();
		// White light shining down and forward, along direction (-0.3, -1, 1).
		DirectionalLight dl = new DirectionalLight().set(1f,1f,1f,-0.3f, -1f, 1f);
		ColorAttribute fog=new ColorAttribute(ColorAttribute.Fog,Color.valueOf("CEFFFF"));
		environment.set(fog);
		environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.1f, 0.1f, 0.1f,0.1f));
        environment.add(dl);
        
        btRigidBody.btRigidBodyConstructionInfo binfo=Model.getbinfo(id);
		
        
		motionState=new MyMotionState();
		// The motion state gets the same Matrix4 reference as this instance, so when the body
		// moves, the drawn model moves with it.
		motionState.transform=transform;
		body=new btRigidBody(binfo);
		body.setMotionState(motionState);
		if(id=="puzzlecell")
		{
			body.setFriction(10f);
		}
		
		// Keeps the body awake so Bullet never puts it to sleep while it is still.
		body.forceActivationState(Collision.DISABLE_DEACTIVATION);
		
		// The construction info is only needed to build the body, so it is released here.
		binfo.dispose();
        // Create a new renderable and set its properties
		
		 renderable = new Renderable();
		NodePart blockPart = model.getNode(id).parts.get(0);
		
		renderable.worldTransform.set(transform);
		renderable.environment = environment;
		blockPart.setRenderable(renderable);
	}
	
	public Renderable getRenderable(){
		
		// Recopied on every call because the transform changes as the body moves.
		renderable.worldTransform.set(transform);
		renderable.environment = environment;
		return renderable;
	}
	
	public GameObject set_color(Color c)
	{
		
		try{
			materials.get(0).set(ColorAttribute.createSpecular(c));
			materials.get(0).set(ColorAttribute.createDiffuse(c));
			materials.get(0).set(ColorAttribute.createAmbient(c));
		}catch(Exception ex){
			
		}

		    return this;
	}
	
	public GameObject setData(Object s){
		userData=(String) s;
		return this;
		
	}
	
	public GameObject set_position(float x,float y,float z)
	{
		transform.setTranslation(x, y, z);
		apply_to_body();
		return this;
	}
	
	public GameObject set_angle(float x,float y,float z)
	{
		transform.setFromEulerAngles(x, y, z);
		// setFromEulerAngles rebuilds the whole matrix, so the position is put back from
		// get_body_datas before the body is updated.
		transform.setTranslation(get_body_datas().get_vec());
		
		apply_to_body();
		return this;
	}
	
	public BodyDatas get_body_datas()
	{
		return new BodyDatas(body.getCenterOfMassPosition(),this.transform);
	}
	
	void apply_to_body()
	{
		
		body.proceedToTransform(transform);
	}
	
	public GameObject set_static()
	{
		body.setCollisionFlags(btRigidBody.CollisionFlags.CF_KINEMATIC_OBJECT);
		 return this;
	}

	@Override
	public void dispose() {

		body.dispose();
		motionState.dispose();
	}

}
