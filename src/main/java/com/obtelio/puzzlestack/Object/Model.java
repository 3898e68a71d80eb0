/*
 * Builds one shared libGDX model whose named nodes each hold a single mesh part, and maps shape
 * names to Bullet rigid-body construction info, so GameObject can use one id for both the mesh
 * node and the body. init must run before any GameObject is made. It must also run after
 * Assets.wtf is loaded, because the wtf node's material uses that texture. Box half-extents in
 * getbinfo are half the mesh sizes: the 3x1x3 box becomes (1.5, 0.5, 1.5).
 */
package com.obtelio.puzzlestack.Object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.bullet.collision.btBoxShape;
import com.badlogic.gdx.physics.bullet.collision.btCollisionShape;
import com.badlogic.gdx.physics.bullet.dynamics.btRigidBody;
import com.obtelio.puzzlestack.Graphics.Assets;

public class Model{
	public static ModelBuilder mb;
	public static  com.badlogic.gdx.graphics.g3d.Model model;
	
	public Model()
	{
		mb = new ModelBuilder();
		
	}
	
	public static void init(){
		model=get();
		
	}

	
	/*... Obtain the model*/
	public static com.badlogic.gdx.graphics.g3d.Model get()
	{
		 ModelBuilder mb = new ModelBuilder();
	     // Each node() call starts a new node, the part() after it goes into that node, and end()
	     // returns the finished model.
	     mb.begin();
	     mb.node().id = "box";
	        mb.part("box", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates,
	                new Material(ColorAttribute.createDiffuse(0.8f, 0.349f, 0.7f,1f))).box(3f, 1f, 3f);
	        
	    mb.node().id = "puzzlecell";
	        mb.part("puzzlecell", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates,
	                new Material(ColorAttribute.createDiffuse(Color.WHITE))).box(3f, 1f, 3f);
	        
	        
	     mb.node().id = "stackcell";
		mb.part("stackcell", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates,
				new Material(ColorAttribute.createDiffuse(Color.WHITE))).box(9f, 1f, 9f);
		        

	        mb.node().id = "yer";
	        mb.part("yer", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates,
	                new Material(ColorAttribute.createDiffuse(0.2f, 0.349f, 0.7f,1f))).box(11f, 1f, 40f);
	        
	        mb.node().id = "wtf";
	        // This plane is 0.01 thick, matching the 0.005 half-height of its body in getbinfo.
	        mb.part("wtf", GL20.GL_TRIANGLES, Usage.Position | Usage.TextureCoordinates,
	                new Material(TextureAttribute.createDiffuse(Assets.wtf))).box(3f, 0.01f, 3f);
	        
	        mb.node().id = "sduvar";
	        // The sduvar node's only part is named yer0; GameObject reads parts.get(0) by node id,
	        // so the part name does not matter there.
	        mb.part("yer0", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal,
	                new Material(ColorAttribute.createDiffuse(Color.YELLOW))).box(1f, 4f, 1f);
	        
	        
	       
	        
	     mb.node().id = "küre";
		 mb.part("küre", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal,
                new Material(ColorAttribute.createDiffuse(Color.RED))).sphere(0.6f ,0.6f,0.6f,100,100);
		 
	     
	     return mb.end();
	}
	
	public static btRigidBody.btRigidBodyConstructionInfo getbinfo(String sshape)
	{
		
		// The default mass of 1 applies to box; a name with no branch keeps mass 1 and a null
		// shape.
		float mass=1f;
		Vector3 localInertia=new Vector3();
		btCollisionShape shape = null;
		if(sshape=="yer")
		{
			// The very large mass means the ground is hardly moved by the lighter blocks resting
			// on it.
			mass=999999f;
			shape=new btBoxShape(new Vector3(5.5f,0.5f,20f));
			shape.calculateLocalInertia(mass, localInertia);

		}
		
		else if(sshape=="box")
		{
			
			shape=new btBoxShape(new Vector3(1.5f,0.5f,1.5f));
			shape.calculateLocalInertia(mass, localInertia);

		}
		
		
		
		
		else if(sshape=="puzzlecell")
		{
			// A very light body, about 1/5000 of a box, so contacts move it readily.
			mass=0.0002f;
			shape=new btBoxShape(new Vector3(1.5f,0.5f,1.5f));
			shape.calculateLocalInertia(mass, localInertia);

			
		}
		else if(sshape=="stackcell")
		{
			mass=5.000f;
			shape=new btBoxShape(new Vector3(4.5f,0.5f,4.5f));
			shape.calculateLocalInertia(mass, localInertia);

			
		}
		else if(sshape=="wtf")
		{
			mass=5.000f;
			shape=new btBoxShape(new Vector3(1.5f,0.005f,1.5f));
			shape.calculateLocalInertia(mass, localInertia);

			
		}
		
		
		
		//------------DUVARLAR
		
		else if(sshape=="yer0")
		{
			mass=10f;
			shape=new btBoxShape(new Vector3(0.5f,5f,0.5f));
			shape.calculateLocalInertia(mass, localInertia);


		}
		
		else if(sshape=="duvar")
		{
			mass=1000000000f;
			shape=new btBoxShape(new Vector3(0.5f,2.5f,0.5f));
			shape.calculateLocalInertia(mass, localInertia);


		}
		else if(sshape=="sduvar")
		{
			mass=1000000000f;
			shape=new btBoxShape(new Vector3(0.5f,2f,0.5f));
			shape.calculateLocalInertia(mass, localInertia);
			// Zero inertia is set after the calculation; Bullet treats zero inertia components as
			// locking rotation, so this wall does not spin.
			localInertia=new Vector3(0f,0f,0f);

		}
		
		
		
		else if(sshape=="küp")
		{
			mass=0.125f;
			shape=new btBoxShape(new Vector3(0.5f,0.5f,0.5f));
			shape.calculateLocalInertia(mass, localInertia);


		}
		
		else if(sshape=="bullet")
		{
			mass=0.001850f;
			shape=new btBoxShape(new Vector3(0.02f,0.01f,0.01f));
			shape.calculateLocalInertia(mass, localInertia);


		}
		

		// The motion state is left null here; GameObject sets its own after the body is built.
		return new btRigidBody.btRigidBodyConstructionInfo(mass, null, shape,
		localInertia);
		
		
		
	}
}
