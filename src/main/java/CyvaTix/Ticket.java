/*
 * A ticket sprite whose value depends on its current image frame; it is drawn only while
 * ActiveTicket is set, and a collision clears that flag.
 */
package CyvaTix;

import java.awt.Graphics;
import java.awt.Panel;

public class Ticket extends BasicSprite {

    int TicketType;
    public boolean Active;

    public Ticket() {

        Name = "Ticket";

        DeltaX = 0;
        DeltaY = 0;
        X=0;
        Y=0;

        Active = false;

    }

    public int GetTicketValue() {

        // Image 0 is worth 50; image 4 is worth 250.
        return ((CurrImage + 1) * 50);

    }

    public void OnCollision() {

        if (ActiveTicket) {
            ActiveTicket = false;
        }
    }

    public void SetTicketType(int aTicketType) {

        TicketType = aTicketType;

    }

    public int GetTicketType() {

        return TicketType;
    }

    public void Draw(Graphics g, Panel P) {


           if (ActiveTicket) {
               super.Draw(g,P);
           }


       }

}
