/*
 * Counts a float interval down by the delta given to tick, calls the overridable run each time it
 * expires, and reloads it from restart. An interval of zero makes run fire on every tick instead.
 * A repeat limit in times can switch the timer off. The Sindeg object and get_ang_deg let run
 * implementations turn an angle into an interpolated position.
 */
package com.obtelio.puzzlestack.GameUnits;

import com.obtelio.puzzlestack.Utils.Sindeg;

public class Timer {
    public boolean enabled;
    public float interval,restart;
    public Sindeg sindeg;
    int times,time_s;

    public Timer(){
        enabled = true;
        interval=0;
        restart=0;
        times=0;
        time_s=0;
    }
    
    public Timer(float interval){
        this.interval=interval;
        restart=interval;
        enabled=true;
        // -1 means no repeat limit; set_times replaces it.
        times=-1;
        time_s=0;
        // Only this constructor creates sindeg, which set_sindeg and both restart methods use.
        sindeg = new Sindeg(270,0.2f);
    }

    public Timer set_sindeg(float deg){
        sindeg.set_deg(deg);
        return this;
    }

    public Timer disable(){
        enabled=false;
        time_s=0;
        return this;
    }

    public Timer enable(){
        enabled=true;
        time_s=0;
        return this;
    }

    public Timer set_times(int i){
        times=i;
        return this;
    }

    public void run(){
    }

    public void tick(float delta){
        if(enabled){
            if (interval != 0){
                interval -= delta;
                if (interval < 0){
                    // With set_times(2), run fires at time_s 0 and at time_s 1, then the check 2
                    // <= 2 disables the timer, which also resets time_s to 0.
                    if (times <= time_s && times!=-1)
                        disable();
                    else {
                        interval = restart;
                        run();
                        time_s++;
                    }
                }
            }
            else{
                run();
            }
        }
    }

    /**
     * Both branches compute bas + ((deg+1)/2)*(bit-bas): deg -1 gives bas and deg 1 gives bit,
     * while deg 0 with bas 800 and bit 0 gives 400.
     */
    public float get_ang_deg(float deg,float bas,float bit){
        if (bas < bit)
            return  bas + ((deg+1)/2)*(bit-bas);
        else
            return bas - ((deg+1)/2)*(bas-bit);
    }

    public void restart(){
        interval=restart;
        sindeg.reset();
        enable();
    }

    public void restart(float t){
        restart=t;
        interval=restart;
        sindeg.reset();
        enable();
    }
}
