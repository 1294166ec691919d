// Stand-in for the EJS library: the run loop of a simulation on a Swing timer, its windows and description pages.
package org.colos.ejs.library;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;
import javax.swing.Timer;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection eMersion;
  private boolean underEjs, autoplay;
  private URL codebase;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(50, event -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  /** Without an applet, closing the main window ends the program. */
  public void setView(View view) {
    this.view = view;
    if (model._isApplet()) return;
    ((Window) view.getElement(getMainWindow()).getObject()).addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        model._onExit();
        System.exit(0);
      }
    });
  }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() {
    timer.start();
    view.update();
  }

  public void pause() {
    timer.stop();
    view.update();
  }

  public boolean isPlaying() { return timer.isRunning(); }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.clearData();
    update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    view.clearData();
    update();
  }

  public void onExit() {
    pause();
    for (String name : getWindowsList()) ((Window) view.getElement(name).getObject()).dispose();
  }

  /** Shows the model's page for the current locale in a window; nothing when it is not found. */
  public void addDescriptionPage(String page, int width, int height) {
    String[] info = model._getHtmlPageInfo(page, localeItem);
    URL url = info == null ? null : ResourceLoader.getURL(info[1]);
    if (url == null) return;
    try {
      JFrame frame = new JFrame(info[0]);
      String html = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
      frame.add(new JScrollPane(new JEditorPane("text/html", html)));
      frame.setSize(width, height);
      frame.setVisible(true);
    } catch (java.io.IOException exception) {
      System.err.println("Description page " + url + " not read: " + exception);
    }
  }

  public void setLocaleItem(LocaleItem item, boolean unused) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  protected void setViewLocale() {
    ((javax.swing.JComponent) ((RootPaneContainer) view.getElement(getMainWindow()).getObject()).getContentPane()).revalidate();
  }

  public LauncherApplet initEmersion() { return model._getApplet(); }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();
}
