// Stand-in for the EJS library: a view's elements by name, bound to the model's public fields, and its data tool.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import org.colos.ejs.library.Simulation;

public class EjsControl {
  final Simulation simulation;
  private final String replaceName;
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  boolean updating;

  /** A Frame element named replaceName is not shown: an applet shows its content. */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    if (element.getObject() instanceof JFrame && !name.equals(replaceName)) element.getObject().setVisible(true);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Every bound property takes its variable's value; every trail adds its current point. */
  public void update() {
    updating = true;
    for (ControlElement element : elements.values()) element.update();
    updating = false;
  }

  public void clearData() {
    for (ControlElement element : elements.values()) element.points.clear();
  }

  /** Stand-in for the OSP data tool: a window listing each trail's points as columns. */
  public void showDataTool() {
    DefaultTableModel table = new DefaultTableModel();
    for (ControlElement element : elements.values()) {
      if (!"Trail".equals(element.type)) continue;
      table.addColumn(element.name + " x", element.points.stream().map(point -> point[0]).toArray());
      table.addColumn(element.name + " y", element.points.stream().map(point -> point[1]).toArray());
    }
    JFrame tool = new JFrame("Data Tool");
    tool.add(new JScrollPane(new JTable(table)));
    tool.setSize(600, 300);
    tool.setVisible(true);
  }

  Object read(String variable) {
    try {
      return field(variable).get(simulation.getModel());
    } catch (IllegalAccessException exception) { throw new IllegalStateException(exception); }
  }

  void write(String variable, String value) {
    try {
      Field field = field(variable);
      field.set(simulation.getModel(), field.getType() == boolean.class ? (Object) Boolean.valueOf(value) : Double.valueOf(value));
    } catch (IllegalAccessException exception) { throw new IllegalStateException(exception); }
  }

  /** An action: a public method without arguments of the model, else of this view. */
  void invoke(String action) {
    Object target = simulation.getModel();
    try {
      Method method;
      try {
        method = target.getClass().getMethod(action);
      } catch (NoSuchMethodException exception) {
        method = getClass().getMethod(action);
        target = this;
      }
      method.setAccessible(true);
      method.invoke(target);
    } catch (ReflectiveOperationException exception) { throw new IllegalStateException(exception); }
  }

  private Field field(String variable) {
    try {
      Field field = simulation.getModel().getClass().getField(variable);
      field.setAccessible(true);
      return field;
    } catch (NoSuchFieldException exception) { throw new IllegalArgumentException("no model variable " + variable); }
  }
}
