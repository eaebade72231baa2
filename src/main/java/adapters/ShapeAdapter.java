package adapters;

import b1.e_2;

import m1.b_2;

import n1.k_2;

public class ShapeAdapter implements e_2<k_2> {
    @Override
    public int a(k_2 target, int type, float[] values) {
        switch (type) {
            // Type 10 carries no values: a() returns 0 and b() does nothing.
            case 10: // empty
                return 0;
            case 1: // xy
                values[0] = target.v();
                values[1] = target.w();
                return 2;
            case 2: // centerXY
                // Adds half of u() and n() to v() and w(). For example, v()=10 and u()=40 give 30.
                values[0] = target.v() + target.u()/2;
                values[1] = target.w() + target.n()/2;
                return 2;
            case 3: // originXY
                values[0] = target.r();
                values[1] = target.s();
                return 2;
            case 4: // rotation
                values[0] = target.q();
                return 1;
            case 5: // alpha
                values[0] = target.m().d;
                return 1;
            case 6: // rgb
                values[0] = target.m().a;
                values[1] = target.m().b;
                values[2] = target.m().c;
                return 3;
            case 7: // scaleXY
                values[0] = target.o();
                values[1] = target.p();
                return 2;
        }
        return -1;
    }

    @Override
    public void b(k_2 target, int type, float[] values) {
        switch (type) {
            case 10:
                break;
            case 1: // xy
                target.F(values[0], values[1]);
                break;
            case 2: // centerXY
                // This subtracts what case 2 of a() added, so values read there write back
                // unchanged.
                target.F(values[0] - target.u()/2, values[1] - target.n()/2);
                break;
            case 3: // originXY
                target.I(values[0], values[1]);
                break;
            case 4: // rotation
                target.G(values[0]);
                break;
            case 5: // alpha
                b_2 color = target.m();
                // Only the fourth component changes; a, b and c are kept.
                color.f(color.a, color.b, color.c, values[0]);
                // The edited color is passed back through D so it reaches the target whether or
                // not m() hands out its own object.
                target.D(color);
                break;
            case 6: // rgb
                color = target.m();
                // This keeps the existing d, so an rgb change never disturbs alpha.
                color.f(values[0], values[1], values[2], color.d);
                target.D(color);
                break;
            case 7: // scaleXY
                target.E(values[0], values[1]);
                break;
        }
    }
}
