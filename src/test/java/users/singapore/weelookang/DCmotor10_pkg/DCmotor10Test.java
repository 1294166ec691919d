/*
 * Tests the program end to end under a display: main, the applet path through the AppletViewer
 * host, the model's run actions, the split-ring physics, the Swing controls, and the trails read
 * by the Data Tool. Most tests build a fresh DCmotor10 with no applet and drive it through the
 * Model actions or by clicking view elements found by name. The window helper finds a showing
 * frame by title, and find searches its components depth-first for a class, so a missing window
 * surfaces as a NullPointerException. startApplet captures standard output while the host starts
 * the applet, so it can check the printed MoodleURL line.
 */
package users.singapore.weelookang.DCmotor10_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import org.junit.Test;

import appletviewer.AppletViewer;

/**
 * The jobs of the program, through its own classes as it joins them (run under a display: xvfb-run)
 */
public class DCmotor10Test {

  @Test public void programOpensItsWindowAndIntroPage() throws Exception {
    DCmotor10.main(new String[0]);
    // The main frame must be 665 by 502, and the intro window is titled DCmotor, the title
    // registered for that page.
    assertEquals(new Dimension(665,502), window("Direct Current Electrical Motor Model").getSize());
    JEditorPane _intro = find(window("DCmotor"),JEditorPane.class);
    assertTrue(_intro.getDocument().getText(0,_intro.getDocument().getLength()).contains("split ring"));
  }

  @Test public void appletShowsTheViewAndConnectsToMoodle() throws Exception {
    // Only an applet started with a MoodleURL gets an eMersion connection; the one started without
    // parameters at the end has none.
    DCmotor10Applet _applet = startApplet("locale=es","MoodleURL=http://localhost/moodle");
    DCmotor10Simulation _sim = (DCmotor10Simulation) _applet._simulation;
    assertNotNull(_sim.eMersion);
    assertEquals("es",_sim.getLocaleItem().getKeyword());
    // The expected link is the one main registers under _default_; _getHtmlPageInfo falls back to
    // that entry when no es entry exists.
    assertEquals("./DCmotor10_Intro 1.html",_applet._model._getHtmlPageInfo("DCmotor",_sim.getLocaleItem())[1]);
    assertTrue(SwingUtilities.isDescendingFrom(_applet._view.getElement("drawingPanel3D").getObject(),_applet));
    // As an applet, the 3D panel lives inside the applet while the main frame stays hidden.
    assertFalse(_applet._view.getElement("Direct_Current_Electrical_Motor").getObject().isVisible());
    _sim.play();
    _applet.stop();
    assertFalse(_sim.isPlaying());
    assertNull(startApplet()._simulation.eMersion);
  }

  @Test public void motorPlaysStepsResetsAndInitializes() {
    DCmotor10 _model = newModel();
    _model._play();
    assertTrue(_model._getSimulation().isPlaying());
    _model._pause();
    assertFalse(_model._getSimulation().isPlaying());
    _model._step();
    // From rest, cta = 0 gives sign 1, F = 1 and alpha = toDegrees(1) = 57.30; the step gives
    // omega = 2.865 and cta = 0.1432 degrees, so torque = cos(0.1432 degrees), within 1e-5 of 1.
    assertEquals(1,_model.F,0);
    assertEquals(1,_model.torque,1e-5);
    assertEquals(Math.toDegrees(1)*0.05*0.05,_model.cta,1e-12);  // Euler-Cromer: the new omega moves theta
    _model.I = 2;
    _model.showGraph = false;
    _model._step();
    // Initialize zeroes t, cta and omega but keeps I = 2, so at cta = 0 F is 2*1*1*1 = 2.
    _model._initialize();
    assertEquals(0,_model.t+_model.cta+_model.omega,0);
    assertEquals(2,_model.F,0);
    _model._reset();
    assertEquals(1,_model.I,0);
    assertTrue(_model.showGraph);
    assertEquals(Math.toDegrees(1),_model.alpha,1e-12);
  }

  @Test public void splitRingReversesTheCurrentEveryHalfTurn() {
    DCmotor10 _model = newModel();
    // With beta2 = 20 the gap is 10 degrees either side of 90 and 270: 81, 99 and 265 fall in it
    // and give 0, while 255 is 15 away and gives -1.
    double[][] _signs = {{30,1},{81,0},{99,0},{120,-1},{255,-1},{265,0},{300,1}};
    for (double[] _sign : _signs) {
      _model.cta = _sign[0];
      _model._getSimulation().update();
      assertEquals("theta "+_sign[0],_sign[1],_model.sign,0);
    }
    _model.splitring = false;
    _model.cta = 120;
    _model._getSimulation().update();
    assertEquals(1,_model.sign,0);
    // Without the ring the sign stays 1, so torque is cos(120 degrees) = -0.5.
    assertEquals(-Math.cos(Math.toRadians(60)),_model.torque,1e-12);

    _model._reset();  // with the split ring it turns on and on
    int _turns = 0;
    // 400 steps of 0.05 s cover 20 s; a turn is counted each time cta wraps from near 360 to near
    // 0.
    for (int i=0; i<400; i++) {
      double _before = _model.cta;
      _model._step();
      assertTrue(_model.omega>0);
      if (_model.cta<_before) _turns++;
    }
    assertTrue(_turns>=2);
    // Without the ring, torque is positive below 90 degrees and negative above, so the coil swings
    // about 90 degrees and omega must turn negative.
    _model.splitring = false;  // without it, it swings back and forth
    _model._initialize();
    boolean _back = false;
    for (int i=0; i<400; i++) {
      _model._step();
      assertTrue(_model.cta<180);
      _back |= _model.omega<0;
    }
    assertTrue(_back);
  }

  @Test public void controlsWriteTheModelAndShowOrHideWhatTheyName() {
    DCmotor10 _model = newModel();
    JSlider _current = (JSlider) _model._view.getElement("sliderI").getObject();
    // The slider's top is 5 on its -5 to 5 range, and F follows as 5*1*1*1 = 5.
    _current.setValue(_current.getMaximum());
    assertEquals(5,_model.I,1e-12);
    assertEquals(5,_model.F,1e-12);
    // Update pushes cta into its slider; the value must stay exact, so that push must not write a
    // slider-rounded value back.
    _model.cta = 12.3456;  // a value pushed to a slider is not written back
    _model._getSimulation().update();
    assertEquals(12.3456,_model.cta,0);
    click(_model,"showGraphCheck");
    assertFalse(_model._view.getElement("left").getObject().isVisible());
    click(_model,"current22");
    assertEquals("false",_model._view.getElement("FTrail").getProperty("visible"));
    click(_model,"force2");
    assertEquals("false",_model._view.getElement("Force2").getProperty("visible"));
    // Picking java3dRB must also clear simple3D.
    click(_model,"java3dRB");
    assertTrue(_model.java3D && !_model.simple3D);
  }

  @Test public void trailsCollectPointsForTheDataTool() {
    DCmotor10 _model = newModel();
    _model._step();
    _model._step();
    AbstractTableModel _data = (AbstractTableModel) dataTool(_model).getModel();
    // Two steps after construction give three points per trail: the initial state and one after
    // each step.
    assertEquals(3,_data.getRowCount());
    assertEquals(_model.t,_data.getValueAt(2,_data.findColumn("angleTrail x")));
    assertEquals(_model.cta,_data.getValueAt(2,_data.findColumn("angleTrail y")));
    assertEquals(_model.F100,_data.getValueAt(2,_data.findColumn("FTrail y")));
    assertEquals(_model.cta,_data.getValueAt(2,_data.findColumn("FTrail2 x")));
    assertEquals(_model.torque,_data.getValueAt(2,_data.findColumn("torqueTrail2 y")));
    click(_model,"clearDataButton2");
    // The rows are read again from the Data Tool window that the button reopens.
    assertEquals(0,dataTool(_model).getRowCount());
  }

  static private DCmotor10 newModel() { return new DCmotor10(null,null,null,null,null,true); }

  /**
   * The applet's class name goes first, then the name=value parameters; standard output is
   * restored even if the host throws.
   */
  static private DCmotor10Applet startApplet(String... _parameters) throws Exception {
    String[] _args = new String[_parameters.length+1];
    _args[0] = DCmotor10Applet.class.getName();
    System.arraycopy(_parameters,0,_args,1,_parameters.length);
    PrintStream _out = System.out;
    ByteArrayOutputStream _printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(_printed,true));
    try { AppletViewer.main(_args); } finally { System.setOut(_out); }
    // The MoodleURL is taken from the second parameter; with fewer parameters the expected line
    // reads "MoodleURL = null".
    String _url = _parameters.length>1 ? _parameters[1].substring("MoodleURL=".length()) : null;
    assertTrue(_printed.toString().contains("MoodleURL = "+_url));
    // The host titles its frame with the applet's class name.
    return find(window(_args[0]),DCmotor10Applet.class);
  }

  static private void click(DCmotor10 _model, String _element) {
    ((AbstractButton) _model._view.getElement(_element).getObject()).doClick();
  }

  static private JTable dataTool(DCmotor10 _model) {
    // The button opens a window titled Data Tool, and the first JTable found in it holds the
    // trails' points.
    click(_model,"dataToolButton2");
    return find(window("Data Tool"),JTable.class);
  }

  // The newest shown window of a title
  static private Window window(String _title) {
    // Windows are scanned in getWindows order, so the last match wins; null when none is showing.
    Window _found = null;
    for (Window _window : Window.getWindows()) {
      if (_window.isShowing() && _window instanceof Frame && _title.equals(((Frame) _window).getTitle())) _found = _window;
    }
    return _found;
  }

  /**
   * Depth-first: a child itself is tested before its own children, and null means nothing matched.
   */
  static private <T> T find(Container _container, Class<T> _type) {
    for (Component _child : _container.getComponents()) {
      if (_type.isInstance(_child)) return _type.cast(_child);
      T _found = _child instanceof Container ? find((Container) _child,_type) : null;
      if (_found!=null) return _found;
    }
    return null;
  }
}
