/*
 * Stores a position and three angles as plain floats, taken from a transform matrix, given
 * explicitly, or set to zero; get_vec builds a new Vector3 on each call.
 */
package com.obtelio.puzzlestack.Utils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

public class BodyDatas {
    public float x,y,z,angx,angy,angz;
    public BodyDatas(final Vector3 vec, final Matrix4 matrix4) {
        x=vec.x;
        y=vec.y;
        z=vec.z;
        // Each angle reads the matrix rotation again into a new quaternion; angx is measured about
        // the Y axis and angy about the X axis.
        angx = matrix4.getRotation(new Quaternion(0,0,0,0)).getAngleAround(0,1,0);
        angy = matrix4.getRotation(new Quaternion(0,0,0,0)).getAngleAround(1,0,0);
        angz = matrix4.getRotation(new Quaternion(0,0,0,0)).getAngleAround(0,0,1);
    }
    public BodyDatas(final Vector3 vec, float ax,float ay,float az) {
        x=vec.x;
        y=vec.y;
        z=vec.z;
        angx = ax;
        angy = ay;
        angz =  az;
    }
    public BodyDatas(final Vector3 vec) {
        x=vec.x;
        y=vec.y;
        z=vec.z;
        angx =0;
        angy =0;
        angz =0;
    }
    public Vector3 get_vec() {
        return new Vector3(x,y,z);
    }

}
