/*
 * Visits q42 nodes using the captured node state. Mode 0 pushes state's l0 into each visited
 * node's k0 and skips that node's subtree; any other mode copies the visited node's l0 into state
 * and returns false.
 */
package app.core;

public final class TreeVisitor implements hp1 {
	public final int mode;
	public final q42 state;

	public TreeVisitor(q42 q42Var, int i) {
		this.mode = i;
		this.state = q42Var;
	}

	@Override
	public final Object j(Object obj) {
		int i = this.mode;
		q42 q42Var = this.state;
		v45 valueProvider = (v45) obj;
		switch (i) {
			case 0:
				q42 q42Var2 = (q42) valueProvider;
				zg5 zg5Var = q42Var.l0;
				// j1 runs only when the value differs, so an equal value causes no refresh.
				if (!l62.q(q42Var2.k0, zg5Var)) {
					q42Var2.k0 = zg5Var;
					q42Var2.j1();
				}
				return u45.SkipSubtreeAndContinueTraversal;
			default:
				q42Var.k0 = ((q42) valueProvider).l0;
				return Boolean.FALSE;
		}
	}
}
