package com.obtelio.puzzlestack.Utils;

/**
 * An angle in degrees that moves on by one step (in radians) on each getAngle() and gives its
 * sine, -1..1, for Timer.get_ang_deg to map onto a range.
 */
public class Sindeg {
    public float angle;
    float start,step;

    public Sindeg(float angle,float step){
        this.angle = angle;
        start = angle;
        this.step = step;
    }

    public void set_deg(float step){
        this.step = step;
    }

    /**
     * The step is in radians but the angle is in degrees: a step of 0.05 adds about 2.86 degrees
     * per call.
     */
    public float getAngle(){
        angle += (float) Math.toDegrees(step);
        if (angle > 360)
            angle -= 360;
        return (float) Math.sin(Math.toRadians(angle));
    }

    /**
     * Goes back to the constructor's angle; the step is kept.
     */
    public void reset(){
        angle = start;
    }
}
