/*
 * Drives a computer car that picks a new heading and speed whenever it stalls or its path timer
 * runs out, eases its velocity toward that heading each tick, and bounces off a fixed rectangle.
 * The Key argument of Move is ignored, and Angle, CurrImage, PathTime and Accelleration are shared
 * with the rollback in BasicSprite.OnCollision.
 */
package CyvaTix;

//computer driven car that wanders in random directions
public class BlueBumperCar extends BasicSprite
{
	//Constructor
	public BlueBumperCar()
	{
		Name="BlueBumperCar";
		DeltaX=0;
		DeltaY=0;
		Accelleration=0;
		// The first path lasts 25 to 74 ticks.
		PathTime=(int)(Math.random()*50+25);
		if(Math.random() >= .5)
			TurnLeft=true;
		else
			TurnLeft=false;
		NoTurn=false;
	}
	public void ChangeDirection()
	{
		if(Math.random() > .25)
		{
			if(TurnLeft)
			{
				Angle=Angle+45;
				// Wraps 315+45=360 back to 0, so CurrImage stays in 0 to 7.
				if(Angle > 355)
					Angle=0;
				CurrImage=(int)Math.rint(Angle)/45;
			}
			else
			{
				Angle=Angle-45;
				if(Angle < 0)
					Angle=360+Angle;
				CurrImage=(int)Math.rint(Angle)/45;
			}
		}
		// Gives a speed from 6 to 12.
		Accelleration=6 + (int)(Math.random()*7);
	}
	//Move the car up/Down/Left/Right
	public void Move(int Key)
	{
		super.Move();
		// If the rounded velocity is zero, the car has stalled, so it gets a new direction at
		// once.
		if(Math.rint(DeltaX)==0 && Math.rint(DeltaY)==0)
		{
			Accelleration=6 + (int)(Math.random()*7);
			ChangeDirection();
			PathTime=(int)(Math.random()*25+15);
		}
		else if(PathTime <=0 )
		{

			Accelleration=6 + (int)(Math.random()*7);
			ChangeDirection();
			PathTime=(int)(Math.random()*25+15);
		}
		//blend the new heading into the old velocity to smooth movement
		DeltaX=(DeltaX*6+Math.cos(2*Math.PI*(Angle/360))*Accelleration)/7;
		// The sine is subtracted because screen Y grows downward, so 90 degrees moves up; from
		// rest at Angle 0 with Accelleration 12, DeltaX becomes 12/7, about 1.71.
		DeltaY=(DeltaY*6-(Math.sin(2*Math.PI*(Angle/360))*Accelleration))/7;
		PathTime--;
		//collision detection for when we hit the walls
		if (X<0)
		{
			X=0;
			// The car is kept inside X 0 to 350 and Y 25 to 300 by reversing velocity and cutting
			// Accelleration.
			DeltaX=-DeltaX;
			Accelleration=0;
		}
		else if (X>350)
		{
			X=350;
			DeltaX=-DeltaX;
			Accelleration=0;
		}
		if (Y<25)
		{
			Y=25;
			DeltaY=-DeltaY;
			Accelleration=0;
		}
		else if (Y>300)
		{
			Y=300;
			DeltaY=-DeltaY;
			Accelleration=0;
		}


	}
	//Collision action
	public void OnCollision()
	{
		super.OnCollision();
		// After the rollback, a stalled car flips its turn side one time in four.
		if(Math.rint(DeltaX) ==0 && Math.rint(DeltaY)==0)
		{
			if(Math.random() < .25)
				TurnLeft=!TurnLeft;
			Accelleration=6 + (int)(Math.random()*7);
		}
	}
}
