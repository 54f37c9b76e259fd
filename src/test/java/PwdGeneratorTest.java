/*
 * Drives the generator's Swing window through its own components: each test builds a PwdGenerator,
 * takes the frame it shows, and uses the first two text fields as the length input and the phrase
 * output. Buttons are clicked on the event thread by click, which gathers and closes every dialog
 * that appears, so tests can assert exactly which messages were shown. One test calls
 * calcPassphrase directly to check the character set. The frame is disposed after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PwdGeneratorTest
{
	private static final String RANGE_MESSAGE = "Bitte geben Sie für die Länge eine Zahl im Bereich 4..20 ein.";
	private PwdGenerator gen;
	private JFrame frame;
	private JTextField length;
	private JTextField phrase;

	@Before
	public void start()
	{
		gen = new PwdGenerator();
		// Keeps the last showing frame found, so this relies on the constructor having shown its
		// window by the time it returns.
		for(Frame f : Frame.getFrames())
		{
			if(f.isShowing())
			{
				frame = (JFrame) f;
			}
		}
		List<JTextField> fields = new ArrayList<>();
		for(Component c : components(frame))
		{
			if(c instanceof JTextField)
			{
				fields.add((JTextField) c);
			}
		}
		// components lists depth-first, so index 0 is the first text field in the layout and index
		// 1 the second; with fewer than two fields get throws.
		length = fields.get(0);
		phrase = fields.get(1);
	}

	@After
	public void close() throws Exception
	{
		// Disposing removes the window, so the next test's search for a showing frame does not
		// pick it up.
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	@Test
	public void startShowsWindowWithDefaultLength()
	{
		assertEquals("PassphraseGenerator v 0.2", frame.getTitle());
		assertEquals("16", length.getText());
	}

	@Test
	public void generateMakesPhrasesOnlyForLengthsFourToTwenty() throws Exception
	{
		for(int n : new int[] {4, 20})
		{
			length.setText(String.valueOf(n));
			assertEquals(List.of(), click("Generate"));
			assertTrue(phrase.getText(), phrase.getText().matches("[0-9a-zA-Z]{" + n + "}"));
		}
		// Lengths just outside the range must show the range message and keep the last generated
		// phrase.
		String held = phrase.getText();
		for(String n : new String[] {"3", "21"})
		{
			length.setText(n);
			assertEquals(List.of(RANGE_MESSAGE), click("Generate"));
			assertEquals(held, phrase.getText());
		}
	}

	@Test
	public void nonNumericLengthShowsMessageOnceAndMakesNoPhrase() throws Exception
	{
		length.setText("abc");
		assertEquals(List.of(RANGE_MESSAGE), click("Generate"));
		assertEquals("", phrase.getText());
	}

	@Test
	public void phrasesUseEveryCharacterOfTheCodeBase()
	{
		Set<Character> seen = new HashSet<>();
		for(int i = 0; i < 300; i++)
		{
			for(char c : gen.calcPassphrase(20).toCharArray())
			{
				seen.add(c);
			}
		}
		// 300 phrases of 20 give 6000 characters; 62 distinct is 10 digits plus 26 lower-case and
		// 26 upper-case letters.
		assertEquals(62, seen.size());
	}

	@Test
	public void infoShowsNameAndVersion() throws Exception
	{
		List<String> messages = click("Info");
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).startsWith("Passphrase Generator"));
		assertTrue(messages.get(0).contains("Version 0.2"));
	}

	/**
	 * Clicks the button on the event thread and returns the messages of the dialogs it showed,
	 * closing each one.
	 */
	private List<String> click(String label) throws Exception
	{
		for(Component c : components(frame))
		{
			if(c instanceof JButton && ((JButton) c).getText().equals(label))
			{
				// invokeLater is used because a modal dialog opened by doClick would block the
				// caller until closed; an unknown label clicks nothing and yields an empty list.
				SwingUtilities.invokeLater(((JButton) c)::doClick);
			}
		}
		List<String> messages = new ArrayList<>();
		while(true)
		{
			// Waits until the events queued so far have run, so a dialog opened by the click is
			// already showing when the windows are searched.
			SwingUtilities.invokeAndWait(() -> {});
			JDialog dialog = null;
			for(Window w : Window.getWindows())
			{
				if(w instanceof JDialog && w.isShowing())
				{
					dialog = (JDialog) w;
				}
			}
			if(dialog == null)
			{
				return messages;
			}
			for(Component c : components(dialog))
			{
				if(c instanceof JOptionPane)
				{
					messages.add(String.valueOf(((JOptionPane) c).getMessage()));
				}
			}
			// Closing each dialog and looping also picks up any later dialog, so a message shown
			// twice appears twice in the list.
			SwingUtilities.invokeAndWait(dialog::dispose);
		}
	}

	private static List<Component> components(Container parent)
	{
		// Pre-order, each parent before its children, which fixes the field order that start
		// relies on.
		List<Component> all = new ArrayList<>();
		for(Component c : parent.getComponents())
		{
			all.add(c);
			if(c instanceof Container)
			{
				all.addAll(components((Container) c));
			}
		}
		return all;
	}
}
