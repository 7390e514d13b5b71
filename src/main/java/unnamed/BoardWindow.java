/*
 * A Component whose only constructor passes 10, 10, 100 and 80 to its superclass.
 */
package unnamed;

public final class BoardWindow extends Component {

	public BoardWindow() {
		super(10, 10, 100, 80);
	}

}
