/*
 * Holds the game's sprites, images and sound clips, and passes per-frame calls on to every sprite.
 * The constructor preloads GIF images and AU clips from resources beside the class into the Images
 * and Sounds tables, keyed by short names. AddSprite creates a sprite from a class name and links
 * it back to this manager. MoveSprites, DrawSprites, KeyPressed and KeyReleased then give the same
 * call to each sprite in vector order, sharing the aSprite field as the current element.
 */
package CyvaTix;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.image.ImageFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import sun.audio.AudioData;
import sun.audio.AudioDataStream;
import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

public class SpriteManager {

    public Vector Sprites = new Vector(10);   // Vector of sprites
    /**
     * Keys are the image file names without the .gif suffix, as put by the constructor.
     */
    public Hashtable Images = new Hashtable(40);
    /**
     * Keys are the clip names without .au; values are AudioData read fully into memory by
     * GetSoundEffect.
     */
    public Hashtable Sounds = new Hashtable(5);

    Image RedrawImage;
    ImageFilter CropFilter;
    /**
     * Scratch reference reused by the loops below; AddSprite declares its own local of the same
     * name instead.
     */
    Sprite aSprite;

    /**
     * Scratch fields overwritten by each GetSoundEffect call; AD is also the value it returns.
     */
    AudioStream AS;
    AudioData AD;

    public SpriteManager() {   // constructor subroutine

        // Load all images into memory

        try {
            // All image puts share one try, and Hashtable throws on a null value, so if
            // GetImageFromJAR returns null for one file, the images after it are skipped without a
            // message.
            Images.put("ATicket",GetImageFromJAR("ATicket.gif"));
            Images.put("BTicket",GetImageFromJAR("BTicket.gif"));
            Images.put("CTicket",GetImageFromJAR("CTicket.gif"));
            Images.put("DTicket",GetImageFromJAR("DTicket.gif"));
            Images.put("ETicket",GetImageFromJAR("ETicket.gif"));

            Images.put("Blue000bumper1",GetImageFromJAR("Blue000bumper1.gif"));
            Images.put("Blue045bumper1",GetImageFromJAR("Blue045bumper1.gif"));
            Images.put("Blue090bumper1",GetImageFromJAR("Blue090bumper1.gif"));
            Images.put("Blue135bumper1",GetImageFromJAR("Blue135bumper1.gif"));
            Images.put("Blue180bumper1",GetImageFromJAR("Blue180bumper1.gif"));
            Images.put("Blue225bumper1",GetImageFromJAR("Blue225bumper1.gif"));
            Images.put("Blue270bumper1",GetImageFromJAR("Blue270bumper1.gif"));
            Images.put("Blue315bumper1",GetImageFromJAR("Blue315bumper1.gif"));

            Images.put("Green000bumper1",GetImageFromJAR("Green000bumper1.gif"));
            Images.put("Green045bumper1",GetImageFromJAR("Green045bumper1.gif"));
            Images.put("Green090bumper1",GetImageFromJAR("Green090bumper1.gif"));
            Images.put("Green135bumper1",GetImageFromJAR("Green135bumper1.gif"));
            Images.put("Green180bumper1",GetImageFromJAR("Green180bumper1.gif"));
            Images.put("Green225bumper1",GetImageFromJAR("Green225bumper1.gif"));
            Images.put("Green270bumper1",GetImageFromJAR("Green270bumper1.gif"));
            Images.put("Green315bumper1",GetImageFromJAR("Green315bumper1.gif"));

            Images.put("Purple000bumper1",GetImageFromJAR("Purple000bumper1.gif"));
            Images.put("Purple045bumper1",GetImageFromJAR("Purple045bumper1.gif"));
            Images.put("Purple090bumper1",GetImageFromJAR("Purple090bumper1.gif"));
            Images.put("Purple135bumper1",GetImageFromJAR("Purple135bumper1.gif"));
            Images.put("Purple180bumper1",GetImageFromJAR("Purple180bumper1.gif"));
            Images.put("Purple225bumper1",GetImageFromJAR("Purple225bumper1.gif"));
            Images.put("Purple270bumper1",GetImageFromJAR("Purple270bumper1.gif"));
            Images.put("Purple315bumper1",GetImageFromJAR("Purple315bumper1.gif"));

            Images.put("Red000bumper1",GetImageFromJAR("Red000bumper1.gif"));
            Images.put("Red045bumper1",GetImageFromJAR("Red045bumper1.gif"));
            Images.put("Red090bumper1",GetImageFromJAR("Red090bumper1.gif"));
            Images.put("Red135bumper1",GetImageFromJAR("Red135bumper1.gif"));
            Images.put("Red180bumper1",GetImageFromJAR("Red180bumper1.gif"));
            Images.put("Red225bumper1",GetImageFromJAR("Red225bumper1.gif"));
            Images.put("Red270bumper1",GetImageFromJAR("Red270bumper1.gif"));
            Images.put("Red315bumper1",GetImageFromJAR("Red315bumper1.gif"));

        } catch (Exception e) {
        }

        try {
            // Same pattern as the images, but here the exception from a null clip is printed, and
            // the clips after it are still skipped.
            Sounds.put("bubble",GetSoundEffect("bubble.au"));
            Sounds.put("bump",GetSoundEffect("bump.au"));
            Sounds.put("background",GetSoundEffect("background.au"));
            Sounds.put("beep",GetSoundEffect("beep.au"));
            Sounds.put("beep2",GetSoundEffect("beep2.au"));

        } catch (Exception e) {
            System.out.println(e + " getting soundeffect");
        }

    }   // constructor subroutine

    // Adds a Sprite to the Sprites vector and gives it this manager.
    // The Sprite Object Type is chosen by the aSpriteClassName String.
    // This String can be any class name contained in CyvaTix package.

    public void AddSprite(String aSpriteClassName) {

         try {
             // The name is qualified with the package, so "Ticket" loads CyvaTix.Ticket, and
             // newInstance needs a public no-argument constructor; on any caught failure nothing
             // is added and only a message is printed.
             Sprites.addElement(Class.forName("CyvaTix."+aSpriteClassName).newInstance());
             // The new object is read back from the last index, the slot addElement just filled,
             // and given this manager.
             Sprite aSprite = (Sprite) Sprites.elementAt(Sprites.size()-1);
             aSprite.SetSpriteManager(this);
         } catch (ClassNotFoundException e) {
                System.out.println("Class not found.");
         } catch (IllegalAccessException e) {
                System.out.println("Illegal Access Error");
         } catch (InstantiationException e) {
                System.out.println("Instantiation Error");
         }

    }   // AddSprites

    // Removes the Sprite from the Sprites vector.

    public void DropSprite(Sprite aSprite) {

        // Matches with equals and removes only the first match; an absent sprite leaves the vector
        // unchanged.
        Sprites.removeElement(aSprite);

    }   // DropSprites

    // Does nothing; collisions are not detected here.

    public void DetectCollisions() {

    }   // DetectCollisions

    // Loop through all Sprites and call the Move method
    // on each one, handing on the key pressed.

    public void MoveSprites(int Key) {

        // The size is read on each pass, so if Move drops the current sprite, the next one shifts
        // into index i and is not moved in this call.
        for (int i=0; i<Sprites.size(); i++) {

            aSprite = (Sprite) Sprites.elementAt(i);
            aSprite.Move(Key);

        }

    }   // MoveSprites

    public void DrawSprites(Graphics g, Panel P) {

        if (Sprites.size()>0) {

            for (int i=0; i<Sprites.size(); i++) {

                aSprite = (Sprite) Sprites.elementAt(i);

                // Sprites are drawn in vector order, which is the order they were added.
                aSprite.Draw(g,P);

            }
        }

    }   // DrawSprites

    public void KeyPressed (int Key) {

        // Every sprite receives every key; each sprite decides whether to act on it.
        for (int i=0; i<Sprites.size(); i++) {
            aSprite = (Sprite) Sprites.elementAt(i);

            aSprite.KeyPressed(Key);

        }

    }   // KeyPressed

    public void KeyReleased (int Key) {

        for (int i=0; i<Sprites.size(); i++) {
            aSprite = (Sprite) Sprites.elementAt(i);

            aSprite.KeyReleased(Key);


        }

    }   // KeyReleased

    /**
     * Returns null for a null name, a missing resource or a read failure, printing the error in
     * the last two cases.
     */
    public Image GetImageFromJAR(String fileName) {

        if (fileName == null) {
            return null;
        }

        Image image = null;
        byte[] ImageBytes = null;
        Toolkit toolkit = Toolkit.getDefaultToolkit();


        // A name without a leading slash is looked up in the CyvaTix package, next to this class.
        InputStream in = getClass().getResourceAsStream (fileName);

        try {
            // The whole resource is read, as a jar's stream may give only part of it to one read.
            // A missing resource gives a null stream, caught below as an exception.
            ImageBytes = in.readAllBytes();
            in.close();
            // Toolkit images load asynchronously, so the Image may not be ready to draw at once,
            // and a corrupt file is not reported here.
            image =  toolkit.createImage (ImageBytes);

        } catch (Exception exc) {
            System.out.println(exc + " getting resource " + fileName);
            return null;
        }


        return image;

    }   // GetImageFromJAR

    /**
     * Reads a whole AU resource into memory as AudioData, returning null for a null name or for an
     * IOException while opening or reading.
     */
    AudioData GetSoundEffect (String filename) {

        if (filename == null) {
            return null;
        }

        InputStream in = getClass().getResourceAsStream(filename);

        try {
            AS  = new AudioStream(in);
         } catch (IOException exc) {
            System.out.println(exc + " getting resource " + filename);
            return null;
        }

        try {
            // getData reads the stream's data into memory, so the stream can be closed right
            // after.
            AD = AS.getData();
            AS.close();
        } catch (IOException exc) {
            System.out.println(exc + " getting audio data");
            return null;
        }

        return AD;

    }   // GetSoundEffect

    void PlaySoundEffect(AudioDataStream ADS) {

        // Hands the stream to the shared sun.audio player instance, which plays it without this
        // call waiting.
        AudioPlayer.player.start(ADS);

    }   // PlaySoundEffect

}   // SpriteManager
