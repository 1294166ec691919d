// Stand-in for the EJS library's view elements: real Swing controls; the 3D scene and the plots are blank (no renderer).
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.*;

public class ControlElement {
  static private final String[] GREEK = { "theta", "θ", "omega", "ω", "alpha", "α", "tau", "τ", "beta", "β" };
  static private final Pattern NUMBER = Pattern.compile("(.*?)([0#][0#.,]*)([^0#]*)");
  static private final int SLIDER_STEPS = 1000;
  final String type;
  private final Component component;
  private final Map<String, String> properties = new HashMap<>();
  private final Map<String, String> bindings = new HashMap<>();
  final List<double[]> points = new ArrayList<>();
  private ButtonGroup radioGroup;
  EjsControl control;
  String name;

  public ControlElement(String type) {
    this.type = type;
    switch (type) {
      case "Frame": component = new JFrame(); break;
      case "Panel": case "DrawingPanel3D": case "PlottingPanel": component = new JPanel(new FlowLayout(FlowLayout.CENTER, 2, 2)); break;
      case "Label": component = new JLabel(); break;
      case "NumberField": // read-only, as wide as its text
        // Users can type into the library's number field to set its variable; here the field only
        // shows the value.
        component = new JTextField() { public boolean isValidateRoot() { return false; } };
        ((JTextField) component).setEditable(false);
        break;
      case "Slider": component = new JSlider(0, SLIDER_STEPS); break;
      case "CheckBox": component = new JCheckBox(); break;
      case "RadioButton": component = new JRadioButton(); break;
      case "Button": case "TwoStateButton": component = new JButton(); break;
      default: component = null; // Element3D and Trail: nothing is drawn
    }
    if (component instanceof JSlider) ((JSlider) component).addChangeListener(event -> write(String.valueOf(sliderValue()), true));
    if (component instanceof JToggleButton) {  // a pick also unticks the other radio button, then the click updates
      ((JToggleButton) component).addItemListener(event -> write(String.valueOf(((JToggleButton) component).isSelected()), false));
      ((JToggleButton) component).addActionListener(event -> control.simulation.update());
    }
    if (component instanceof JButton) ((JButton) component).addActionListener(event -> control.invoke(properties.get(
        "Button".equals(type) ? "action" : control.simulation.isPlaying() ? "actionOff" : "actionOn")));
  }

  /** A value written %name% binds the property to the model's variable name. */
  public ControlElement setProperty(String property, String value) {
    if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
      bindings.put(property, value.substring(1, value.length() - 1));
      return this;
    }
    for (int i = 0; i < GREEK.length; i += 2) value = value.replace("$\\" + GREEK[i] + "$", GREEK[i + 1]);
    apply(property, value);
    return this;
  }

  public String getProperty(String property) { return properties.get(property); }

  public Component getObject() { return component; }

  void update() {
    bindings.forEach((property, variable) -> apply(property, String.valueOf(control.read(variable))));
    if ("Trail".equals(type)) {
      double[] point = { Double.parseDouble(properties.get("inputX")), Double.parseDouble(properties.get("inputY")) };
      if (points.isEmpty() || !Arrays.equals(points.get(points.size() - 1), point)) points.add(point);
    }
    if ("TwoStateButton".equals(type)) showImage();
  }

  private void apply(String property, String value) {
    properties.put(property, value);
    if (component == null) return;
    JComponent widget = (JComponent) (component instanceof JFrame ? ((JFrame) component).getContentPane() : component);
    switch (property) {
      case "parent":
        ControlElement parent = control.getElement(value);
        if (parent.component == null) break;
        Container container = (Container) parent.component;
        if (container instanceof JFrame) container = ((JFrame) container).getContentPane();
        String position = properties.getOrDefault("position", "center");
        container.add(component, container.getLayout() instanceof BorderLayout
            ? position.substring(0, 1).toUpperCase() + position.substring(1) : null);
        if (component instanceof JRadioButton) {
          if (parent.radioGroup == null) parent.radioGroup = new ButtonGroup();
          parent.radioGroup.add((JRadioButton) component);
        }
        break;
      case "layout":
        String[] grid = value.startsWith("grid:") ? value.substring(5).split(",") : null;
        widget.setLayout(grid != null ? new GridLayout(Integer.parseInt(grid[0]), Integer.parseInt(grid[1]))
            : value.equals("border") ? new BorderLayout()
            : value.endsWith("box") ? new BoxLayout(widget, value.equals("vbox") ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS)
            : new FlowLayout(FlowLayout.CENTER, 2, 2));
        break;
      case "text":
        if (component instanceof JLabel) ((JLabel) component).setText(value);
        else ((AbstractButton) component).setText(value);
        break;
      case "title":
        if (component instanceof JFrame) ((JFrame) component).setTitle(value);
        else widget.setBorder(BorderFactory.createTitledBorder(value));
        break;
      case "borderTitle": widget.setBorder(BorderFactory.createTitledBorder(value)); break;
      case "size":
        String[] size = value.split(",");
        Dimension dimension = new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        if (component instanceof JFrame) component.setSize(dimension);
        else widget.setPreferredSize(dimension);
        break;
      case "tooltip": widget.setToolTipText(value); break;
      case "mnemonic": ((AbstractButton) component).setMnemonic(value.charAt(0)); break;
      case "visible": component.setVisible(Boolean.parseBoolean(value)); break;
      case "image": case "imageOn": case "imageOff": showImage(); break;
      case "variable": case "format": showValue(); break;
    }
  }

  private void showValue() {
    String value = properties.get("variable");
    if (value == null) return;
    if (component instanceof JTextField) {
      String text = format(properties.get("format"), Double.parseDouble(value));
      if (!text.equals(((JTextField) component).getText())) {
        ((JTextField) component).setText(text);
        ((JTextField) component).revalidate();
      }
    }
    if (component instanceof JToggleButton) ((JToggleButton) component).setSelected(Boolean.parseBoolean(value));
    if (component instanceof JSlider) {
      double minimum = Double.parseDouble(properties.get("minimum")), maximum = Double.parseDouble(properties.get("maximum"));
      ((JSlider) component).setValue((int) Math.round((Double.parseDouble(value) - minimum) / (maximum - minimum) * SLIDER_STEPS));
    }
  }

  /** The number in a format such as "t = 0.00 s" is a DecimalFormat; the text around it is kept. */
  static String format(String format, double value) {
    Matcher matcher = NUMBER.matcher(format == null ? "0.00" : format);
    return matcher.matches() ? matcher.group(1) + new DecimalFormat(matcher.group(2)).format(value) + matcher.group(3) : String.valueOf(value);
  }

  private double sliderValue() {
    double minimum = Double.parseDouble(properties.get("minimum")), maximum = Double.parseDouble(properties.get("maximum"));
    return minimum + (maximum - minimum) * ((JSlider) component).getValue() / SLIDER_STEPS;
  }

  /** A user's change writes the bound variable back; a value pushed by update writes nothing. */
  private void write(String value, boolean update) {
    if (control.updating || !bindings.containsKey("variable")) return;
    control.write(bindings.get("variable"), value);
    if (update) control.simulation.update();
  }

  /** The button's image, or its base name where the image is not on the class path. */
  private void showImage() {
    String image = properties.get("Button".equals(type) ? "image" : control.simulation.isPlaying() ? "imageOff" : "imageOn");
    if (image == null) return;
    URL url = ControlElement.class.getResource(image);
    if (url != null) ((AbstractButton) component).setIcon(new ImageIcon(url));
    else ((AbstractButton) component).setText(image.substring(image.lastIndexOf('/') + 1, image.lastIndexOf('.')));
  }
}
