// Stand-in for the EJS library's link to a Moodle server: keeps the server's address and the simulation, sends nothing.
package org.colos.ejs.library;

public class MoodleConnection {
  final String moodleURL;
  final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    moodleURL = applet.getParameter("MoodleURL");
    this.simulation = simulation;
  }
}
