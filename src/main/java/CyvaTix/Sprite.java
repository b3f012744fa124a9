/*
 * Declares what every game object offers: position, velocity, images, key input, drawing,
 * collision checks and score. BasicSprite gives shared defaults, and each car overrides Move(int)
 * and OnCollision().
 */
package CyvaTix;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.KeyEvent;

//interface for all Sprites in the game
public interface Sprite
{
	//basic methods we try to maintain
	public int getWidth();
	public int getHeight();
	public Image GetCurrImage();
	public void AddImage(Image Img, Panel P);
	public double GetCurrX();
	public double GetCurrY();
	public void SetCurrX(double aX);
	public void SetCurrY(double aY);
	/**
	 * In BasicSprite, Move() caps each delta at plus or minus 12, and every Move saves the old
	 * position first.
	 */
	public void Move(double DeltaX, double DeltaY);
	public void AddSound();
	public void Move();
	public void Move(int Key);
	public void Move(SpriteManager SM);
	public void Draw(Graphics g, Panel P);
	public void Draw(Graphics g, Frame F);
	public void KeyPressed(int Key);
	public void SetSpriteManager(SpriteManager aSM);
	public void KeyReleased(int Key);
	/**
	 * BasicSprite returns true only when both images have an opaque pixel inside their overlapping
	 * rectangle.
	 */
	public boolean DetectCollision(Sprite B, Panel P);
	public void SetDeltaX(double DX);
	public void SetDeltaY(double DY);
	public double GetDeltaX();
	public double GetDeltaY();
	public void OnCollision(Sprite aSprite);
	/**
	 * Restores the position and angle saved by the last Move.
	 */
	public void OnCollision();
	public double GetDeltaDeltaY();
	public void ChangeImage(int ImageIndex);
	public String GetName();
	public void SetName(String aString);
	public void AddScore(int Increase);
	public void SetScore(int NewScore);
	public int GetScore();
	public void KeyPressed(KeyEvent Key);
	public void SetActive(boolean a);
	public boolean GetActive();
	public void Hatch();
	/**
	 * Returns the old value while storing the new one, so two sprites can swap velocities.
	 */
	public double ExchangeDeltaX(double NewDeltaX);
	public double ExchangeDeltaY(double NewDeltaY);
}
