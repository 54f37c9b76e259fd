import java.security.SecureRandom;

public class PwdGenerator {
	private String codeBase = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private SecureRandom random = new SecureRandom();

	/**
	 * Creating the generator also builds and shows the window.
	 */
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
			// 62 is the length of codeBase, so every character in it can be picked and no index
			// goes out of range.
			passphrase[i] = codeBase.charAt(random.nextInt(62));
		}
		return String.valueOf(passphrase);
	}
	
	public static void main(String[] args)
	{
		new PwdGenerator();
	}
}
