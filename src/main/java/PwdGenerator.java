/*
 * Builds random strings from a 62-character alphabet using SecureRandom; constructing the
 * generator opens the window, which calls calcPassphrase per request.
 */
import java.security.SecureRandom;

public class PwdGenerator {
	private String codeBase = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private SecureRandom random = new SecureRandom();

	public PwdGenerator()
	{
		// build and show dialog
		new PwdGUI(this);
	}

	public String calcPassphrase(int length)
	{
		char[] passphrase = new char[length];
		for(int i = 0; i < length; i++)
		{
			// nextInt(62) returns 0..61.
			passphrase[i] = codeBase.charAt(random.nextInt(codeBase.length()));
		}
		return String.valueOf(passphrase);
	}
	
	public static void main(String[] args)
	{
		new PwdGenerator();
	}
}
