// Stand-in for the removed JDK class sun.audio.AudioData (gone after Java 8):
// a decoded sound, its format and its bytes.
package sun.audio;

import javax.sound.sampled.AudioFormat;

public class AudioData
{
	AudioFormat Format;
	byte Bytes[];

	AudioData(AudioFormat aFormat, byte aBytes[])
	{
		Format=aFormat;
		Bytes=aBytes;
	}
}
