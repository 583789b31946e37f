/*
 * Menu navigation callbacks: move the selection up or down, confirm, cancel.
 */
package Screens;

public interface ButtonMenu {
	public void MenuUp();
	public void MenuDown();
	public void MenuOk();
	public void MenuCancel();
}
