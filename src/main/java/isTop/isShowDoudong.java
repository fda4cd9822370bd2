package isTop;

/**
 * Whether glmob.setFloatView shows the shaking floating window.
 */
public class isShowDoudong {
	public boolean getisShowDoudong() {
		return true;
	}
}
