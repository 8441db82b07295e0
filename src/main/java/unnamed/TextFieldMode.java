/*
 * Two constants, EditableText and StaticText, whose declaration order fixes their ordinals at 0
 * and 1.
 */
package unnamed;

public enum TextFieldMode {
  EditableText,
  StaticText;

  TextFieldMode() {
  }
}
