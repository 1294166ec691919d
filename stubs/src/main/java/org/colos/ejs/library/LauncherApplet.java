// Stand-in for the EJS library: the applet that holds a model and shows its main window's content.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.JFrame;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame among the applet's parents, or null. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** The content of the view's window moves into the applet; the window is hidden. */
  public void captureWindow(Model model, String name) {
    JFrame window = (JFrame) model._getView().getElement(name).getObject();
    setContentPane(window.getContentPane());
    window.setVisible(false);
    validate();
  }
}
