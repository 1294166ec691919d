/*
 * Builds and drives the simulation side of the motor model. The constructor links the simulation
 * to a DCmotor10 model and creates the DCmotor10View, storing it both here and in the model. It
 * then sets the frame rate and steps per display, runs the first reset with autoplay off,
 * registers the description page and picks a locale. setViewLocale looks up view elements by name
 * and fills in their captions, number formats, tooltips and icons before handing over to the base
 * class. initEmersion adds a MoodleConnection when the hosting applet supplies a MoodleURL
 * parameter. The window name appears as a separate literal in the constructor, getWindowsList,
 * getMainWindow and setViewLocale; no shared constant ties these copies together.
 */
package users.singapore.weelookang.DCmotor10_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
  * OSP Simulation:  DCmotor10Simulation
  */
class DCmotor10Simulation extends Simulation {

    /**
     * The model's simulation and view fields are filled in here before the window capture and the
     * first reset. Those later steps therefore run with the model already linked to this
     * simulation and its view.
     */
    public DCmotor10Simulation (DCmotor10 _model,  
          // Mandatory constructor that adds the simulation to a model
          // Creates the View for it
                               String   _viewName,  
          // Name of the View
                               Frame    _frame,     
          // Frame to which the View will be added
                               URL      _codeBase,  
          // CodeBase URL to find resources for building the View
                               boolean  _autoplayOffBeforeReset
          // Whether autoplay is turned off before the first reset
                              ) {
      videoUtil = new VideoUtilClass();    // DO NOT DELETE THIS LINE!!!
      try {
         // Only the exact string true in the osp_ejs system property counts. An absent property
         // gives null, which equals treats as false rather than throwing. Reading a system
         // property can throw a SecurityException where a security manager forbids it, and the
         // catch then falls back to false.
         setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
      } catch ( Exception _xE ) { setUnderEjs (false); } 
      setCodebase(_codeBase);
      setModel(_model);
      // This is set by hand right after setModel, so the model can reach this simulation before
      // its view is built on the next line.
      _model._simulation = this;         // NOT AUTOMATIC!!!
      // One assignment does two jobs: the new view goes into the model's _view field and becomes
      // this simulation's view. The view constructor receives this simulation, the view name and
      // the frame. When the applet runs without a parent frame, the name and frame are both null.
      setView(_model._view = new DCmotor10View(this,_viewName,_frame));
      // Only a model running inside an applet hands its main window over for capture. It uses the
      // same name that getMainWindow returns.
      if (_model._isApplet()) { 
         _model._getApplet().captureWindow(_model,"Direct_Current_Electrical_Motor");
      }
      // Twenty frames per second sets the redraw rate. The number of model steps between redraws
      // comes from the model's preferred value on the next line.
      setFPS(20);
      setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
      // Both branches end with autoplay off and one reset done. The flag only decides whether
      // autoplay is already off while that first reset runs (true, as both constructor calls in
      // the applet pass) or is switched off right after it.
      if (_autoplayOffBeforeReset) {
         setAutoplay(false);
         reset();
      } else {
         reset();
         setAutoplay(false);         
      }
          
      // Adds the description page under the name DCmotor, the same name the applet registers its
      // HTML page under, sized 755 by 528.
      addDescriptionPage("DCmotor",755,528);      
      // An applet's locale parameter wins when present. Testing _getApplet for null first keeps a
      // run without an applet from dereferencing null.
      if ((_model._getApplet()!=null)
          && (_model._getApplet().getParameter("locale")!=null)) {
         // The parameter string is turned into a LocaleItem and applied. The second argument is
         // false here just as in the fallback branch.
         setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
      } else {
         setLocaleItem(getLocaleItem(),false); 
            // Updates the simulation with the local language
      }
   }

  /**
  * Gets the list of windows managed by the simulation
  * @return List<String>
  */
   public List<String> getWindowsList() {
      // A new list is built on each call, so a caller that changes it does not touch the
      // simulation. The list holds only the window name that getMainWindow also returns.
      List<String> _list = new ArrayList<String>();
      _list.add("Direct_Current_Electrical_Motor");
      return _list;
   }

  /**
  * Gets the main window of the Simulation
  * @return String
  */
   public String getMainWindow() {
      // This is the same literal used by the constructor's captureWindow call and by the first
      // lookup in setViewLocale.
      return "Direct_Current_Electrical_Motor";
   }

  /**
  * Sets the locale of the view
  */
   protected void setViewLocale() {
      // Each setProperty call returns an object that takes setProperty again, which lets the calls
      // chain. The window gets its title and a size given as the single string 665,502.
      getView().getElement("Direct_Current_Electrical_Motor")
         .setProperty("title","Direct Current Electrical Motor Model")
         .setProperty("size","665,502");
      // A lookup with no setProperty call after it changes no property of its element.
      getView().getElement("drawingPanel3D");
      getView().getElement("coilgroup");
      getView().getElement("Label");
      // Single-letter captions repeat the element's own name as their text, so renaming the
      // element leaves the shown letter unchanged.
      getView().getElement("A")
         .setProperty("text","A");
      getView().getElement("B")
         .setProperty("text","B");
      getView().getElement("C")
         .setProperty("text","C");
      getView().getElement("D")
         .setProperty("text","D");
      getView().getElement("axle");
      getView().getElement("P")
         .setProperty("text","P");
      getView().getElement("Q")
         .setProperty("text","Q");
      getView().getElement("X")
         .setProperty("text","X");
      getView().getElement("Y")
         .setProperty("text","Y");
      getView().getElement("battery2")
         .setProperty("text","Battery");
      getView().getElement("splitring3")
         .setProperty("text","Split Ring");
      getView().getElement("brush1")
         .setProperty("text","Top Brush");
      getView().getElement("brush12")
         .setProperty("text","Bottom Brush");
      getView().getElement("coil")
         .setProperty("text","Coil");
      getView().getElement("seeme")
         .setProperty("text","*");
      getView().getElement("plane3Dcoil");
      getView().getElement("mask");
      getView().getElement("segment3DRight");
      getView().getElement("segment3D2Left");
      getView().getElement("groupLoop");
      getView().getElement("AAprime");
      getView().getElement("AB");
      getView().getElement("DDprime");
      getView().getElement("DC");
      getView().getElement("QB");
      getView().getElement("QC");
      getView().getElement("splitring2");
      getView().getElement("analyticCurve3Dsplitringred");
      getView().getElement("analyticCurve3D2splitringblack");
      getView().getElement("brushtop");
      getView().getElement("brushbottom");
      getView().getElement("springtop");
      getView().getElement("spring3Dbot");
      getView().getElement("analyticCurve3Dsplitringred2");
      getView().getElement("analyticCurve3Dsplitringred22");
      getView().getElement("arrow3Dtop");
      getView().getElement("arrow3Dtop2");
      getView().getElement("battery");
      getView().getElement("wiretop");
      getView().getElement("wiredown");
      getView().getElement("wiretopdown");
      getView().getElement("wirebotup");
      getView().getElement("Batterycurrentplus");
      getView().getElement("batteryplus");
      getView().getElement("batterybody");
      getView().getElement("plus")
         .setProperty("text","+");
      getView().getElement("Batterycurrentminus");
      getView().getElement("batteryplus2");
      getView().getElement("batterybody2");
      getView().getElement("plus2")
         .setProperty("text","+");
      getView().getElement("particle");
      getView().getElement("batterywire");
      getView().getElement("batterytopy");
      getView().getElement("batterybot");
      getView().getElement("nearcoil");
      getView().getElement("parrael0degree");
      getView().getElement("farcoil");
      getView().getElement("paraalel180degree");
      getView().getElement("topwire");
      getView().getElement("botwire");
      getView().getElement("batterynegativecurrent");
      getView().getElement("Force2");
      getView().getElement("arrowSet3DForce");
      getView().getElement("arrowSet3DForce1right");
      getView().getElement("arrowSet3DF2falseforcenotrealwireright");
      getView().getElement("arrowSet3DF3falseforcenotrealwireleft");
      getView().getElement("velocity");
      getView().getElement("arrowSet3DV1notcrictical");
      getView().getElement("arrowSet3DV2rightcritical");
      getView().getElement("arrowSet3DV3notcritical");
      getView().getElement("arrowSet3DV4critical");
      getView().getElement("vectorField3DBField");
      getView().getElement("l_current");
      getView().getElement("magnetsBgreat0");
      getView().getElement("box3D");
      getView().getElement("N")
         .setProperty("text","N");
      getView().getElement("box3D2");
      getView().getElement("S")
         .setProperty("text","S");
      getView().getElement("magnetsBless0");
      getView().getElement("box3D3");
      getView().getElement("N2")
         .setProperty("text","N");
      getView().getElement("box3D22");
      getView().getElement("S2")
         .setProperty("text","S");
      getView().getElement("vectorA");
      getView().getElement("arrow3D3");
      getView().getElement("A2")
         .setProperty("text","A");
      getView().getElement("angletheta");
      // Text between dollar signs holds a backslash name such as theta. The doubled backslash in
      // the Java literal stores a single backslash in the text.
      getView().getElement("theta")
         .setProperty("text","$\\theta$");
      getView().getElement("controlbottom");
      getView().getElement("bottom2");
      getView().getElement("cta");
      getView().getElement("panel63");
      getView().getElement("checkBox2");
      getView().getElement("label93")
         .setProperty("text"," $\\theta$ = ")
         .setProperty("tooltip","angular displacement of armature");
      // Under DecimalFormat rules the pattern 000 shows at least three integer digits and no
      // fraction, so an angle of 45 reads 045 and 7.6 reads 008.
      getView().getElement("mass3")
         .setProperty("format","000")
         .setProperty("tooltip","angular displacement of armature");
      getView().getElement("label103")
         .setProperty("text"," deg ");
      getView().getElement("ctadegree03602")
         .setProperty("tooltip","angular displacement of armature");
      getView().getElement("omega");
      getView().getElement("panel632");
      getView().getElement("label932")
         .setProperty("text"," $\\omega$ = ")
         .setProperty("tooltip","angular velocity of armature");
      getView().getElement("mass32")
         .setProperty("format","000")
         .setProperty("tooltip","angular displacement of armature");
      getView().getElement("label1032")
         .setProperty("text"," deg/s ");
      getView().getElement("omegadegree")
         .setProperty("tooltip","angular velocity of armature");
      getView().getElement("alpha");
      getView().getElement("panel633");
      getView().getElement("label933")
         .setProperty("text"," $\\alpha$ = ")
         .setProperty("tooltip","angular acceleration of armature");
      getView().getElement("mass33")
         .setProperty("format","000")
         .setProperty("tooltip","angular displacement of armature");
      getView().getElement("label1033")
         .setProperty("text"," deg/(s*s) ");
      getView().getElement("alphadegree")
         .setProperty("tooltip","angular acceleration of armature");
      getView().getElement("panel4");
      getView().getElement("Force");
      getView().getElement("F2");
      getView().getElement("panel635");
      // The mnemonic f gives this control a keyboard shortcut letter, as the other mnemonic
      // settings below do for theirs.
      getView().getElement("force2")
         .setProperty("mnemonic","f")
         .setProperty("tooltip","To visualize Fy magnetic = I*B*L*sin(I&B)");
      getView().getElement("label935")
         .setProperty("text"," FBy = ")
         .setProperty("tooltip","Fy magnetic = N*I*B*L*sin(I&B)");
      // Two decimal places, so a force of 0.12345 reads 0.12.
      getView().getElement("mass35")
         .setProperty("format","0.00")
         .setProperty("tooltip","Fy magnetic = N*I*B*L*sin(I&B)");
      getView().getElement("label1035")
         .setProperty("text"," N ");
      getView().getElement("force")
         .setProperty("tooltip","Fy magnetic = N*I*B*L*sin(I&B)");
      getView().getElement("F22");
      getView().getElement("panel6352");
      // The tooltip fixes the sign convention for the torque readout: clockwise counts as
      // positive.
      getView().getElement("label9352")
         .setProperty("text"," $\\tau$B = ")
         .setProperty("tooltip"," magnetic Torque = I*B*L*sin(I&B)*AD*cos(cta), clockwise positive");
      getView().getElement("mass352")
         .setProperty("format","0.00")
         .setProperty("tooltip"," magnetic Torque = I*B*L*sin(I&B)*AD*cos(cta), clockwise positive");
      getView().getElement("label10352")
         .setProperty("text"," Nm ");
      getView().getElement("torque")
         .setProperty("tooltip"," magnetic Torque = I*B*L*sin(I&B)*AD*cos(cta), clockwise positive");
      getView().getElement("bottom3");
      getView().getElement("splitring4");
      getView().getElement("panel6");
      getView().getElement("label9")
         .setProperty("text"," $\\beta$2 = ")
         .setProperty("tooltip","split ring commutator angle for contact in degree");
      // One decimal place, so a contact angle of 22.46 reads 22.5.
      getView().getElement("mass")
         .setProperty("format","0.0")
         .setProperty("tooltip","split ring commutator angle for contact in degree");
      getView().getElement("label10")
         .setProperty("text"," deg ");
      getView().getElement("slidersplitring")
         .setProperty("tooltip","split ring commutator angle for contact in degree");
      getView().getElement("current");
      getView().getElement("panel62");
      getView().getElement("label92")
         .setProperty("text"," I = ")
         .setProperty("tooltip","current in the circuit suppied by the battery");
      getView().getElement("mass2")
         .setProperty("format","0.0")
         .setProperty("tooltip","current in the circuit suppied by the battery");
      getView().getElement("label102")
         .setProperty("text"," A ");
      getView().getElement("sliderI")
         .setProperty("tooltip","current in the circuit suppied by the battery");
      getView().getElement("Bfield2");
      getView().getElement("panel2");
      getView().getElement("Bfield3")
         .setProperty("mnemonic","b")
         .setProperty("tooltip","To visualize the external magnetic field from the NS magnets in the z direction");
      getView().getElement("Bfield")
         .setProperty("mnemonic","s")
         .setProperty("tooltip","NS magnets");
      getView().getElement("B2");
      getView().getElement("panel622");
      getView().getElement("label922")
         .setProperty("text"," Bz = ")
         .setProperty("tooltip","External magnetic field from the NS magnets in the z direction");
      getView().getElement("mass22")
         .setProperty("format","0.0")
         .setProperty("tooltip","External magnetic field from the NS magnets in the z direction");
      getView().getElement("label1022")
         .setProperty("text"," T ");
      getView().getElement("panel6222");
      getView().getElement("label9222")
         .setProperty("text"," Bz = ")
         .setProperty("tooltip","External magnetic field from the NS magnets in the z direction");
      // mass222 and mass2222 both use the one-decimal pattern and the same tooltip as the Bz row
      // above.
      getView().getElement("mass222")
         .setProperty("format","0.0")
         .setProperty("tooltip","External magnetic field from the NS magnets in the z direction");
      getView().getElement("mass2222")
         .setProperty("format","0.0")
         .setProperty("tooltip","External magnetic field from the NS magnets in the z direction");
      getView().getElement("label10222")
         .setProperty("text"," T ");
      getView().getElement("sliderB")
         .setProperty("tooltip","External magnetic field from the NS magnets in the z direction");
      getView().getElement("sliderB2")
         .setProperty("tooltip","External magnetic field from the NS magnets in the z direction");
      getView().getElement("lengthx2");
      getView().getElement("panel623");
      getView().getElement("label923")
         .setProperty("text"," Lx = ")
         .setProperty("tooltip","length of coil in x direction");
      getView().getElement("mass23")
         .setProperty("format","0.0")
         .setProperty("tooltip","length of coil in x direction");
      getView().getElement("label1023")
         .setProperty("text"," m ");
      getView().getElement("lengthx")
         .setProperty("tooltip","length of coil in x direction");
      getView().getElement("lengthz2");
      getView().getElement("panel6232");
      getView().getElement("label9232")
         .setProperty("text"," Lz = ")
         .setProperty("tooltip","length of coil in z direction");
      getView().getElement("mass232")
         .setProperty("format","0.0")
         .setProperty("tooltip","length of coil in z direction");
      getView().getElement("label10232")
         .setProperty("text"," m ");
      getView().getElement("lengthz")
         .setProperty("tooltip","length of coil in z direction");
      getView().getElement("N4");
      getView().getElement("panel6233");
      getView().getElement("label9233")
         .setProperty("text"," N = ")
         .setProperty("tooltip","numberof turns in the coil N");
      getView().getElement("mass233")
         .setProperty("format","0.0")
         .setProperty("tooltip","numberof turns in the coil N");
      getView().getElement("label10233");
      getView().getElement("N3")
         .setProperty("tooltip","numberof turns in the coil N");
      getView().getElement("inertia2");
      getView().getElement("panel62322");
      getView().getElement("label92322")
         .setProperty("text"," Inertia =")
         .setProperty("tooltip","Inertia of the physical dimensions of the DC motor");
      getView().getElement("mass2322")
         .setProperty("format","0.0")
         .setProperty("tooltip","Inertia of the physical dimensions of the DC motor");
      getView().getElement("label102322");
      getView().getElement("inertia")
         .setProperty("tooltip","Inertia of the physical dimensions of the DC motor");
      getView().getElement("bf2");
      getView().getElement("panel623222");
      getView().getElement("label923222")
         .setProperty("text"," Ff =")
         .setProperty("tooltip","friction force based on model F friction = -k.$\\omega$");
      // The text around 0.0 becomes a prefix and suffix of the shown value, so the field reads as
      // the friction term built from the number.
      getView().getElement("mass23222")
         .setProperty("format","- 0.0*$\\omega$")
         .setProperty("tooltip","length of coil in z direction");
      getView().getElement("label1023222")
         .setProperty("text","N ");
      getView().getElement("sliderbf2")
         .setProperty("tooltip","friction force based on model F friction = -k.$\\omega$");
      getView().getElement("implementationPanel");
      // Two radio buttons, one for each 3D drawing implementation, each given a caption with
      // trailing spaces.
      getView().getElement("simpe3dRB")
         .setProperty("text","Simple 3D  ");
      getView().getElement("java3dRB")
         .setProperty("text","Java 3D  ");
      getView().getElement("bottom1");
      getView().getElement("checkbox");
      getView().getElement("axesmap")
         .setProperty("text","Axes")
         .setProperty("tooltip","change the axes implentation to allow different orientation ");
      // splitring, label2 and velocity2 get a caption, a mnemonic and a tooltip. currentelectron
      // gets only a mnemonic and a tooltip here.
      getView().getElement("splitring")
         .setProperty("text","splitring?")
         .setProperty("mnemonic","s")
         .setProperty("tooltip","to select with splitring commutator");
      getView().getElement("label2")
         .setProperty("text","labels?")
         .setProperty("mnemonic","l")
         .setProperty("tooltip","to see text labels for ease of verbalization");
      getView().getElement("currentelectron")
         .setProperty("mnemonic","c")
         .setProperty("tooltip","current or electron");
      getView().getElement("velocity2")
         .setProperty("text","velocity")
         .setProperty("mnemonic","v")
         .setProperty("tooltip","to visualize the velocity of the charged particles");
      getView().getElement("showGraphCheck")
         .setProperty("text","show graph");
      // A prefix and a suffix surround a two-decimal number, so 1.234 seconds reads t = 1.23 s.
      getView().getElement("time2")
         .setProperty("format","t = 0.00 s")
         .setProperty("tooltip","time lapse after simulation START");
      getView().getElement("button");
      // imageOn and imageOff give the two icons of the two-state play/pause button. All control
      // icons here are absolute resource paths under org/opensourcephysics.
      getView().getElement("playPauseButton")
         .setProperty("tooltip","paly / pause simulation")
         .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
         .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
      getView().getElement("step")
         .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
      getView().getElement("resetButton")
         .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
         .setProperty("tooltip","reset simulation");
      getView().getElement("left")
         .setProperty("borderTitle","Data Plot");
      // The vertical axis title says that force and torque share the angle axis, scaled by 10^2.
      getView().getElement("time22")
         .setProperty("title","Angle and FBy and TB vs Time")
         .setProperty("titleX","time(s)")
         .setProperty("titleY","angle(deg) & FBy (10^2*N) and TB (10^2*N.m)");
      // The trail labels name the plotted quantities: time against angle here, with force and
      // torque trails following.
      getView().getElement("angleTrail")
         .setProperty("xLabel","time")
         .setProperty("yLabel","angle");
      getView().getElement("FTrail")
         .setProperty("yLabel","force magentic");
      getView().getElement("torqueTrail")
         .setProperty("yLabel","torque");
      getView().getElement("angle2")
         .setProperty("title","Magnetic Force FBy and Magnetic Torque TB vs Angle $\\theta$")
         .setProperty("titleX","Angle $\\theta$ (deg)")
         .setProperty("titleY","Magnetic Force FBy(N) & Magnetic Torque TB (N.m)");
      getView().getElement("FTrail2")
         .setProperty("yLabel","force");
      getView().getElement("F");
      getView().getElement("FLabel22")
         .setProperty("text","  -Force magnetic");
      getView().getElement("torquef32")
         .setProperty("text","  -Torque magnetic");
      getView().getElement("torqueTrail2")
         .setProperty("yLabel","torque");
      getView().getElement("torque3");
      getView().getElement("dataControlPanel2");
      // The clear-data and data-tool buttons take icons from the same resource folder as the play
      // controls.
      getView().getElement("clearDataButton2")
         .setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif")
         .setProperty("tooltip","Clears the data.");
      getView().getElement("dataToolButton2")
         .setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif")
         .setProperty("tooltip","Opens the data tool.");
      getView().getElement("checkBox3")
         .setProperty("text","vs time");
      getView().getElement("checkBox22")
         .setProperty("text","vs angle");
      getView().getElement("current22")
         .setProperty("text","FBy");
      getView().getElement("flux22")
         .setProperty("text","angle")
         .setProperty("tooltip","angle");
      getView().getElement("torque4")
         .setProperty("text","TB")
         .setProperty("tooltip","torque magnetic");
      getView().getElement("panel");
      // Each of these fields has a prefix naming the value before a number pattern. With sign=0 a
      // value of 1.6 reads sign=2, and with F=0.0 a value of 3.14 reads F=3.1.
      getView().getElement("field")
         .setProperty("format","sign=0");
      getView().getElement("field2")
         .setProperty("format","sign2=0.0");
      getView().getElement("field3")
         .setProperty("format","sign3=0.0");
      getView().getElement("field32")
         .setProperty("format","sign4=0.0");
      getView().getElement("field322")
         .setProperty("format","F=0.0");
      getView().getElement("field323")
         .setProperty("format","torque=0.0");
      getView().getElement("field3232")
         .setProperty("format","test=0.0");
      getView().getElement("field32322")
         .setProperty("format","axesmap=0.0");
      // Base-class locale handling runs last, after every element property above has been set.
      super.setViewLocale();
   }


       /**
        * Extends the base setup. When the base returns an applet, its MoodleURL parameter is
        * printed to standard output and, if present, a MoodleConnection is stored in eMersion.
        * Without an applet nothing more happens.
        */
       public LauncherApplet initEmersion() {
         LauncherApplet _applet = super.initEmersion();      
           if (_applet!=null) {
                  String _URLString = _applet.getParameter("MoodleURL");  
                  System.out.println("MoodleURL = " + _URLString);
                  // Only a non-null parameter creates the connection; otherwise eMersion is not
                  // assigned here.
                  if (_URLString != null) eMersion = new MoodleConnection(_applet,this);
           } 
           // The applet is returned as the base gave it, null included.
           return _applet;
       }
} // End of class DCmotor10Simulation
