/*
 * Builds the motor simulation's whole window as a tree of named elements under the frame
 * Direct_Current_Electrical_Motor: the 3D scene at the east, a column of controls, a column of
 * graphs at the west that shows only while showGraph is true, and a top row of number fields. Each
 * element goes through add, which registers it with EjsControl under its name, sets its properties
 * and then names its parent; every element here is added after its parent. Property values written
 * %name% tie an element to the model field of that name, and actions such as _play or clearData
 * are given as strings. The row helper builds the recurring group of a label, a number field and
 * an optional unit beside a slider over one variable.
 */
package users.singapore.weelookang.DCmotor10_pkg;

import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * The view of DCmotor10: its elements, each bound to a variable or an action of the model. The
 * texts, tooltips, formats and images come from DCmotor10Simulation.setViewLocale.
 */

class DCmotor10View extends EjsControl implements View {

  public DCmotor10View (DCmotor10Simulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
    super(_sim,_replaceName,_replaceOwnerFrame);
    // The frame is the main window, and the top-level panels below name it as their parent.
    addElement(new ControlElement("Frame"),"Direct_Current_Electrical_Motor");
    // The axes property reads axesmap, the 1 or 0 that the model derives from the boolean axes,
    // not axes itself.
    add("DrawingPanel3D","drawingPanel3D","Direct_Current_Electrical_Motor","position","east","axes","%axesmap%","java3D","%java3D%");
    // Only coilgroup follows cta, so its children turn with the coil, while the magnets, the field
    // and the theta marker hang from drawingPanel3D and stay fixed.
    add("Element3D","coilgroup","drawingPanel3D","angle","%cta%");
    add("Element3D","Label","coilgroup","visible","%labels%");
    // These fourteen parts sit under Label, so labels shows or hides them all at once.
    for (String _name : new String[] {"A","B","C","D","P","Q","X","Y","battery2","splitring3","brush1","brush12","coil","seeme"}) add("Element3D",_name,"Label");
    add("Element3D","splitring2","coilgroup","visible","%splitring%");
    add("Element3D","Force2","coilgroup","visible","%showForce%");
    add("Element3D","velocity","coilgroup","visible","%velocity%","electron","%electron%");
    for (String _name : new String[] {"plus","plus2","A2"}) add("Element3D",_name,"drawingPanel3D");
    add("Element3D","vectorField3DBField","drawingPanel3D","visible","%showB%");
    // At most one magnet group shows: with magnets on, B of 0 or more gives magnetsBgreat0 and,
    // for example, B = -0.5 gives magnetsBless0; with magnets off, neither shows.
    add("Element3D","magnetsBgreat0","drawingPanel3D","visible","%magnetsUp%");
    add("Element3D","N","magnetsBgreat0");
    add("Element3D","S","magnetsBgreat0");
    add("Element3D","magnetsBless0","drawingPanel3D","visible","%magnetsDown%");
    add("Element3D","N2","magnetsBless0");
    add("Element3D","S2","magnetsBless0");
    add("Element3D","angletheta","drawingPanel3D","visible","%showTheta%");
    add("Element3D","theta","angletheta");

    // The control column stacks bottom2, panel4, bottom3 and bottom1 from top to bottom.
    add("Panel","controlbottom","Direct_Current_Electrical_Motor","layout","vbox");
    add("Panel","bottom2","controlbottom","layout","grid:2,2");
    row("bottom2","cta","panel63","label93","mass3","label103","ctadegree03602","%cta%","0","360");
    add("CheckBox","checkBox2","panel63","variable","%showTheta%");
    // Both omega and alpha get sliders over -720 to 720, in deg/s and deg/s^2.
    row("bottom2","omega","panel632","label932","mass32","label1032","omegadegree","%omega%","-720","720");
    row("bottom2","alpha","panel633","label933","mass33","label1033","alphadegree","%alpha%","-720","720");
    add("Panel","panel4","controlbottom","layout","border");
    add("Panel","Force","panel4","layout","grid:1,2");
    row("Force","F2","panel635","label935","mass35","label1035","force","%F%","-10","10");
    add("CheckBox","force2","panel635","variable","%showForce%");
    row("Force","F22","panel6352","label9352","mass352","label10352","torque","%torque%","-10","10");
    add("Panel","bottom3","controlbottom","layout","grid:5,2");
    // The gap slider sets beta2 from 0 to 90; the model zeroes the current within beta2/2 of 90
    // and 270 degrees.
    row("bottom3","splitring4","panel6","label9","mass","label10","slidersplitring","%beta2%","0","90");
    row("bottom3","current","panel62","label92","mass2","label102","sliderI","%I%","-5","5");
    add("Panel","Bfield2","bottom3");
    add("Panel","panel2","Bfield2");
    add("CheckBox","Bfield3","panel2","variable","%showB%");
    add("CheckBox","Bfield","panel2","variable","%magnets%");
    // B has two sliders, this one over 0 to 2 and sliderB2 below over -2 to 0, and both write the
    // same field, so a reversed field comes from sliderB2.
    row("bottom3","B2","panel622","label922","mass22","label1022","sliderB","%B%","0","2");
    add("Panel","panel6222","B2");
    add("Label","label9222","panel6222");
    add("NumberField","mass222","panel6222","variable","%B%");
    add("NumberField","mass2222","panel6222","variable","%B%");
    add("Label","label10222","panel6222");
    add("Slider","sliderB2","B2","variable","%B%","minimum","-2","maximum","0");
    // Row gave B2 a border layout; here it becomes a 2 by 2 grid holding its four children
    // panel622, sliderB, panel6222 and sliderB2.
    getElement("B2").setProperty("layout","grid:2,2");
    row("bottom3","lengthx2","panel623","label923","mass23","label1023","lengthx","%Lx%","0.1","2");
    row("bottom3","lengthz2","panel6232","label9232","mass232","label10232","lengthz","%Lz%","0.1","2");
    // The turns and inertia rows pass null, so they get no unit label.
    row("bottom3","N4","panel6233","label9233","mass233",null,"N3","%N%","1","10");
    row("bottom3","inertia2","panel62322","label92322","mass2322",null,"inertia","%inertia%","0.1","5");
    row("bottom3","bf2","panel623222","label923222","mass23222","label1023222","sliderbf2","%bf%","0","1");
    add("Panel","implementationPanel","bottom3");
    // The two radio buttons share implementationPanel; the model starts with simple3D true and
    // java3D false.
    add("RadioButton","simpe3dRB","implementationPanel","variable","%simple3D%");
    add("RadioButton","java3dRB","implementationPanel","variable","%java3D%");
    add("Panel","bottom1","controlbottom","layout","border");
    add("Panel","checkbox","bottom1","position","north");
    add("CheckBox","axesmap","checkbox","variable","%axes%");
    add("CheckBox","splitring","checkbox","variable","%splitring%");
    add("CheckBox","label2","checkbox","variable","%labels%");
    add("CheckBox","currentelectron","checkbox","variable","%electron%");
    add("CheckBox","velocity2","checkbox","variable","%velocity%");
    add("CheckBox","showGraphCheck","checkbox","variable","%showGraph%");
    add("NumberField","time2","bottom1","variable","%t%");
    add("Panel","button","bottom1","position","west");
    // The play button runs _play when turned on and _pause when turned off.
    add("TwoStateButton","playPauseButton","button","actionOn","_play","actionOff","_pause");
    add("Button","step","button","action","_step");
    add("Button","resetButton","button","action","_reset");

    add("Panel","left","Direct_Current_Electrical_Motor","position","west","layout","vbox","visible","%showGraph%");
    add("PlottingPanel","time22","left","visible","%vsTime%");
    // On the time plot, F and torque are drawn as F100 and torque100, a hundred times their
    // values, beside cta in degrees; F = 1 N plots at 100.
    add("Trail","angleTrail","time22","inputX","%t%","inputY","%cta%","visible","%showAngle%");
    add("Trail","FTrail","time22","inputX","%t%","inputY","%F100%","visible","%showF%");
    add("Trail","torqueTrail","time22","inputX","%t%","inputY","%torque100%","visible","%showTorque%");
    add("PlottingPanel","angle2","left","visible","%vsAngle%");
    // The angle plot draws F and torque unscaled against cta.
    add("Trail","FTrail2","angle2","inputX","%cta%","inputY","%F%","visible","%showF%");
    add("Panel","F","angle2","layout","vbox");
    add("Label","FLabel22","F");
    add("Label","torquef32","F");
    add("Trail","torqueTrail2","angle2","inputX","%cta%","inputY","%torque%","visible","%showTorque%");
    add("Panel","dataControlPanel2","left","layout","grid:7,1");
    // clearData and showDataTool are named actions, not model fields.
    add("Button","clearDataButton2","dataControlPanel2","action","clearData");
    add("Button","dataToolButton2","dataControlPanel2","action","showDataTool");
    add("CheckBox","checkBox3","dataControlPanel2","variable","%vsTime%");
    add("CheckBox","checkBox22","dataControlPanel2","variable","%vsAngle%");
    add("CheckBox","current22","dataControlPanel2","variable","%showF%");
    add("CheckBox","flux22","dataControlPanel2","variable","%showAngle%");
    add("CheckBox","torque4","dataControlPanel2","variable","%showTorque%");

    // The grid of 1 by 8 matches the eight pairs in _fields.
    add("Panel","panel","Direct_Current_Electrical_Motor","position","north","layout","grid:1,8");
    // Each pair gives a number field's name and the model variable it shows.
    String[][] _fields = {{"field","sign"},{"field2","sign2"},{"field3","sign3"},{"field32","sign4"},
      {"field322","F"},{"field323","torque"},{"field3232","test"},{"field32322","axesmap"}};
    for (String[] _field : _fields) add("NumberField",_field[0],"panel","variable","%"+_field[1]+"%");
    // Once every element exists, this pushes the model's current values into all bound elements.
    update();
  }

  // An element of a type under its parent, with its properties as name, value pairs
  private ControlElement add (String _type, String _name, String _parent, String... _properties) {
    // The pairs are set in their given order, and the parent comes only after all of them.
    ControlElement _element = addElement(new ControlElement(_type),_name);
    for (int i=0; i<_properties.length; i+=2) _element.setProperty(_properties[i],_properties[i+1]);
    return _element.setProperty("parent",_parent);
  }

  // A row: a panel of a label, a number field and a unit at the west, and a slider of the same variable
  private void row (String _parent, String _row, String _values, String _label, String _field, String _unit,
                    String _slider, String _variable, String _minimum, String _maximum) {
    add("Panel",_row,_parent,"layout","border");
    add("Panel",_values,_row,"position","west");
    add("Label",_label,_values);
    add("NumberField",_field,_values,"variable",_variable);
    // A null unit leaves the row without its trailing label.
    if (_unit!=null) add("Label",_unit,_values);
    // The slider is the row's second child, outside the west panel, so it takes the rest of the
    // row.
    add("Slider",_slider,_row,"variable",_variable,"minimum",_minimum,"maximum",_maximum);
  }
}
