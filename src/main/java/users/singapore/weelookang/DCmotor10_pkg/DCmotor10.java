package users.singapore.weelookang.DCmotor10_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Direct Current Electrical Motor: a coil in the field of two magnets, fed by a battery through a
 * split-ring commutator and brushes
 */

class DCmotor10 extends Model {

   public DCmotor10Simulation _simulation;
   public DCmotor10View _view;

   // Pages by "page/locale", each {title, link}
   static private final Map<String,String[]> _htmlPages = new HashMap<String,String[]>();

   static public void _addHtmlPageInfo(String _pageName, String _localeKeyword, String _title, String _link) {
      _htmlPages.put(_pageName+"/"+_localeKeyword, new String[] { _title, _link });
   }

   public String[] _getHtmlPageInfo(String _pageName, LocaleItem _locale) {
      String[] _info = _htmlPages.get(_pageName+"/"+_locale.getKeyword());
      return _info!=null ? _info : _htmlPages.get(_pageName+"/_default_");
   }

   static public void main (String[] _args) {
      ResourceLoader.addAppletSearchPath("/users/singapore/weelookang/");
      ResourceLoader.addSearchPath("users/singapore/weelookang/");
      _addHtmlPageInfo("DCmotor","_default_","DCmotor","./DCmotor10_Intro 1.html");
      new DCmotor10(null,null,null,null,_args,true);
   }

   public DCmotor10 (String _replaceName, Frame _replaceOwnerFrame, URL _codebase, LauncherApplet _anApplet, String[] _args, boolean _autoplayOffBeforeReset) {
      _applet = _anApplet;
      new DCmotor10Simulation(this,_replaceName,_replaceOwnerFrame,_codebase,_autoplayOffBeforeReset);
   }

   public DCmotor10Simulation _getSimulation() { return _simulation; }
   public DCmotor10View _getView() { return _view; }
   public int _getPreferredStepsPerDisplay() { return 1; }

   // State: time (s), angle of the coil theta (deg, in [0,360)), angular velocity (deg/s) and acceleration (deg/s^2)
   public double t, cta, omega, alpha;
   // Parameters: split-ring gap (deg), current (A), field Bz (T), coil sides (m), turns, inertia (kg m^2), friction k
   public double beta2, I, B, Lx, Lz, N, inertia, bf;
   public boolean splitring;
   // What the view shows
   public boolean labels, showTheta, showForce, showB, magnets, axes, electron, velocity, simple3D, java3D;
   public boolean showGraph, vsTime, vsAngle, showF, showAngle, showTorque;
   // Derived: commutator sign, force FBy (N), torque TB (N m, clockwise positive) and what the view draws of them
   public double sign, F, torque, test, sign2, sign3, sign4, F100, torque100, axesmap;
   public boolean magnetsUp, magnetsDown;
   public double dt = 0.05;

   protected void _resetModel() {
      beta2 = 20; I = 1; B = 1; Lx = 1; Lz = 1; N = 1; inertia = 1; bf = 0.1;
      splitring = labels = showTheta = showForce = magnets = simple3D = true;
      showGraph = vsTime = vsAngle = showF = showAngle = showTorque = true;
      showB = axes = electron = velocity = java3D = false;
      _initializeModel();
   }

   protected void _initializeModel() {
      t = cta = omega = 0;
      _updateModel();
   }

   protected void _stepModel() {  // Euler-Cromer
      omega += alpha*dt;
      cta = ((cta + omega*dt)%360 + 360)%360;
      t += dt;
      _updateModel();
   }

   protected void _updateModel() {
      // The brushes touch the gap of the split ring within beta2/2 of 90 and 270 degrees;
      // between those the ring reverses the current in the coil
      if (!splitring) sign = 1;
      else if (Math.abs(cta-90)<=beta2/2 || Math.abs(cta-270)<=beta2/2) sign = 0;
      else sign = (cta<90 || cta>270) ? 1 : -1;
      F = sign*N*I*B*Lx;
      torque = F*Lz*Math.cos(Math.toRadians(cta));
      alpha = Math.toDegrees((torque - bf*Math.toRadians(omega))/inertia);
      test = sign*I;
      sign2 = Math.signum(F);
      sign3 = Math.signum(torque);
      sign4 = Math.signum(omega);
      F100 = 100*F;
      torque100 = 100*torque;
      axesmap = axes ? 1 : 0;
      magnetsUp = magnets && B>=0;
      magnetsDown = magnets && B<0;
   }
}
