/*
 * Launches the motor model from an applet host. init registers three resource search paths and the
 * DCmotor description page, then builds a DCmotor10 model and keeps its simulation and view, and
 * last runs the simulation's initEmersion. reset, initialize and stop pass straight to the model.
 */
package users.singapore.weelookang.DCmotor10_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A Run Applet for Direct Current Electrical Motor
 *
 */

public class DCmotor10Applet extends LauncherApplet {
   static {
      // Runs once at class load, before any init, so the runtime does not load its translator or
      // export tools.
      OSPRuntime.loadTranslatorTool = false;
      OSPRuntime.loadExportTool     = false;
   }
   public void init () {
      super.init();
      ResourceLoader.addAppletSearchPath("/users/singapore/weelookang/");
      ResourceLoader.addSearchPath(getCodeBase()+"users/singapore/weelookang/");
      ResourceLoader.addSearchPath("users/singapore/weelookang/");
      
      DCmotor10._addHtmlPageInfo("DCmotor","_default_","DCmotor","./DCmotor10_Intro 1.html");
      
      // Only with a parent frame does the model get a window name and that frame.
      if (getParentFrame()!=null) {             // Is an application
          _model = new DCmotor10("Direct_Current_Electrical_Motor",getParentFrame(),this.getCodeBase(),this,null,true);
         _simulation = _model._getSimulation();
         _view       = _model._getView();
      } else {                                  // Is an applet
          _model = new DCmotor10(null,null,this.getCodeBase(),this,null,true);
         _simulation = _model._getSimulation();
         _view       = _model._getView(); 
      }
      _simulation.initEmersion(); 
   }
   public void _reset () { _model._reset(); }
   public void _initialize() { _model._initialize(); }
   public void stop() { _model._onExit(); }
          
}
