/*
 * Tracks the current score and a turn speed that shrinks as the score rises, and keeps a best
 * score in the local file sc.in. The best score is read at construction and rewritten only when
 * is_high_score finds a strictly higher score.
 */
package com.obtelio.puzzlestack.Settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;

public class Settings {
	
	public float turn_speed=0.45f;
	public int score=0;
	protected void update_turn_speed()
	{
		// The checks run in rising order, so the last threshold passed wins: score 55 passes 10,
		// 20, 35 and 50 and ends at 0.28.
		if(score>=10)
		{
			turn_speed=0.42f;
		}
		if(score>=20)
		{
			turn_speed=0.38f;
		}
		if(score>=35)
		{
			turn_speed=0.33f;
		}
		if(score>=50)
		{
			turn_speed=0.28f;
		}
		if(score>=70)
		{
			turn_speed=0.25f;
		}
		if(score>=90)
		{
			turn_speed=0.22f;
		}
		
	}
	public void score_up()
	{
		score++;
		update_turn_speed();
		
	}
	public int h_score;
	
	public Settings()
	{
		init_h_score();
	}
	
	public void init_h_score()
	{
		int ss=0;
		try{
		FileHandle filehandle=Gdx.files.local("sc.in");
		String[] substring=filehandle.readString().split("\n");
		ss=Integer.parseInt(substring[0]);
		}catch(Exception ex)
		{
			ss=0;
		}
    h_score=ss;
	}
	
	
	public void writescorefile()
	{
		FileHandle filehandle=Gdx.files.local("sc.in");
		// Opening for overwrite and closing at once empties the file, so the append below leaves
		// only the new score.
		StreamUtils.closeQuietly(filehandle.write(false));
		filehandle.writeString(Integer.toString(score)+"\n", true);
	}
	

	
	public void is_high_score()
	{
		if(this.score>h_score)
		{
			h_score=score;
			writescorefile();
		}
	}
	
	public void reset(){
		score=0;
		turn_speed=0.45f;
		update_turn_speed();
		
	}
	
	
	
	
	

}
