// Stand-in for the EJS library: the base of a model; its actions are handed on to its simulation.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.LocaleItem;

public abstract class Model {
  protected LauncherApplet _applet;

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  /** {title, link} of a description page for a locale. */
  public abstract String[] _getHtmlPageInfo(String page, LocaleItem locale);

  public LauncherApplet _getApplet() { return _applet; }

  public boolean _isApplet() { return _applet != null; }

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }

  public void _step() { _getSimulation().step(); }

  public void _reset() { _getSimulation().reset(); }

  public void _initialize() { _getSimulation().initialize(); }

  public void _onExit() { _getSimulation().onExit(); }

  /** Every variable to its initial value, then _initializeModel(). */
  protected abstract void _resetModel();

  /** The motion restarts, the parameters are kept. */
  protected abstract void _initializeModel();

  protected abstract void _stepModel();

  /** The fixed relations. */
  protected abstract void _updateModel();
}
