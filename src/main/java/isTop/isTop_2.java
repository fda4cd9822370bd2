package isTop;

/**
 * Where glmob puts the banner: the top or the bottom, and "R", "L" or else centred.
 */
public class isTop_2 {
	public boolean GetisTop() {
		return false;
	}

	public String GetisRight() {
		return "C";
	}
}
