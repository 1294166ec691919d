// Stand-in for the Open Source Physics library: its runtime flags only (it has no translator or export tool).
package org.opensourcephysics.display;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadExportTool = true;
}
