import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.torrerio.realspace.Scene;
import com.torrerio.ui.SceneControl;

/**
 * Shows a 3D scene in a window: a SceneControl, with the Scene it holds, inside a JFrame.
 */
public class SceneWindow {
	public static void main(String[] args) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame("Torrerio 3D scene");
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			SceneControl sceneControl = new SceneControl();
			Scene scene = sceneControl.getScene();
			scene.refresh();
			frame.getContentPane().add(sceneControl, BorderLayout.CENTER);
			frame.setSize(800, 600);
			frame.setVisible(true);
		});
	}
}
