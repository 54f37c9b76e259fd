/*
 * Shows a small Swing window where the user enters a length and gets a random string from the
 * generator passed to the constructor. The frame listens to both of its buttons and tells them
 * apart by action command. A click on the generate button parses the length and checks its range.
 * It then either fills the output field or shows a dialog.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class PwdGUI extends JFrame implements ActionListener{
	private PwdGenerator pGen;
	private JButton genButton = new JButton("Generate");
	private JButton infoButton = new JButton("Info");
	private JTextField pwdLength = new JTextField();
	private JTextField pwdOut = new JTextField();
	/**
	 * Prefills the length field and lies inside the accepted 4..20 range.
	 */
	private final int DEFAULT_LENGTH = 16;

	public PwdGUI(PwdGenerator g)
	{
		pGen = g;
		setLocation(200,200);
		setSize(340,100);
		setTitle("PassphraseGenerator v 0.2");
		// GridLayout fills cells row by row in add order, so addComponents puts each label left of
		// its field and both buttons on the last row.
		setLayout(new GridLayout(3,2));
		initComponents();
		addComponents();
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setVisible(true);
	}

	private void initComponents()
	{
		pwdLength.setText(String.valueOf(DEFAULT_LENGTH));
		// Lets the generated text be dragged out of the field.
		pwdOut.setDragEnabled(true);
		genButton.addActionListener(this);
		infoButton.addActionListener(this);
	}

	private void addComponents()
	{
		add(new JLabel("Länge"));
		add(pwdLength);
		add(new JLabel("Phrase"));
		add(pwdOut);

		add(genButton);
		add(infoButton);
	}

	public void actionPerformed(ActionEvent e)
	{
		// The action command defaults to the button text, so renaming a button breaks this check.
		if(e.getActionCommand().equals("Generate"))
		{
			int length;
			try {
				// parseInt rejects surrounding spaces, so " 8" falls into the catch.
				length = Integer.parseInt(pwdLength.getText());
			} catch (NumberFormatException nfe)
			{
				JOptionPane.showMessageDialog(null,"Bitte geben Sie für die Länge eine Zahl im Bereich 4..20 ein.");
				return;
			}
			// Accepts only 4 to 20 inclusive, matching the message; the empty or non-numeric case
			// has shown the same message above and returned.
			if(length > 3 && length < 21)
			{
				pwdOut.setText(pGen.calcPassphrase(length));
			} else {
				JOptionPane.showMessageDialog(null,"Bitte geben Sie für die Länge eine Zahl im Bereich 4..20 ein.");
			}
			
		}
		if(e.getActionCommand().equals("Info"))
		{
			JOptionPane.showMessageDialog(null,"Passphrase Generator\nVersion 0.2\n(C) 2008 Max Mustermann\nwww.passphrase-tool.example");
		}
	}
}
