package com.obtelio.puzzlestack.Object;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.bullet.linearmath.btMotionState;

/**
 * Hands the body the drawn transform and writes the body's pose back into it.
 */
public class MyMotionState extends btMotionState {
	/**
	 * Must be set before Bullet asks for the pose, or both calls throw; the pose is copied into
	 * this same matrix.
	 */
	public Matrix4 transform;

	@Override
	public void getWorldTransform(Matrix4 worldTrans) {
		worldTrans.set(transform);
	}

	@Override
	public void setWorldTransform(Matrix4 worldTrans) {
		transform.set(worldTrans);
	}
}
