/*
 * Declares a holder of fixed tables: many int constants whose values run from 0 to 73, and many
 * int arrays of much larger values. No method reads, builds or changes any of them; the only code
 * is an empty public constructor, so every value comes from a declaration alone, with the arrays
 * created when the class is initialized. Callers read the constants as compile-time values and the
 * arrays as shared static objects, and nothing in the class ties a given constant to a given
 * array.
 */
package com.google.android.material;

/**
 * The class has no instance fields, so an instance carries no state and every member is reached
 * through the class name.
 */
public final class R$styleable
{

    /**
     * Creating an instance does nothing and gives access to nothing that the class name does not
     * already give.
     */
    public R$styleable()
    {
    }

    /**
     * Each int field here is static, final, primitive and set from a constant, so javac copies its
     * value into every class that uses it. Changing a value here has no effect on callers that are
     * already compiled until they are rebuilt. Reading one of these fields also does not
     * initialize this class, so the arrays below need not be created by that read.
     */
    public static final int A0 = 15;
    public static final int A1 = 37;
    public static final int A4 = 3;
    public static final int A5 = 2;
    public static final int A6 = 28;
    public static final int A7 = 8;
    public static final int A8 = 9;
    public static final int A9 = 45;
    public static final int B0 = 16;
    public static final int B1 = 39;
    public static final int B4 = 4;
    public static final int B6 = 31;
    public static final int B7 = 9;
    public static final int B8 = 10;
    public static final int B9 = 46;
    public static final int C0 = 17;
    public static final int C1 = 40;
    public static final int C4 = 5;
    /**
     * Values repeat freely across names: C5, F1, F8, G, H5, H8 and others all hold 0. A value
     * therefore cannot be mapped back to one field, and putting two equal fields as case labels in
     * one switch is a compile error.
     */
    public static final int C5 = 0;
    public static final int C6 = 32;
    public static final int C8 = 12;
    public static final int C9 = 47;
    public static final int D0 = 18;
    public static final int D1 = 41;
    public static final int D4 = 7;
    public static final int D5 = 1;
    public static final int D6 = 33;
    public static final int D8 = 14;
    public static final int D9 = 48;
    public static final int E0 = 19;
    public static final int E4 = 8;
    public static final int E5 = 2;
    public static final int E6 = 34;
    public static final int E9 = 49;
    public static final int F0 = 20;
    public static final int F1 = 0;
    public static final int F4 = 9;
    public static final int F6 = 35;
    public static final int F8 = 0;
    public static final int F9 = 50;
    /**
     * The single capital-letter names G through Z count up by one, from G = 0 to Z = 19.
     */
    public static final int G = 0;
    public static final int G0 = 21;
    public static final int G1 = 1;
    public static final int G4 = 10;
    public static final int G9 = 51;
    public static final int H = 1;
    public static final int H0 = 23;
    public static final int H1 = 2;
    public static final int H5 = 0;
    public static final int H8 = 0;
    public static final int H9 = 52;
    public static final int I = 2;
    public static final int I1 = 3;
    public static final int I2 = 0;
    public static final int I4 = 0;
    public static final int I5 = 1;
    public static final int I8 = 1;
    public static final int I9 = 53;
    public static final int J = 3;
    public static final int J1 = 4;
    public static final int J2 = 2;
    public static final int J3 = 0;
    public static final int J4 = 1;
    public static final int J5 = 2;
    public static final int J7 = 0;
    public static final int J8 = 2;
    public static final int J9 = 54;
    public static final int K = 4;
    public static final int K1 = 5;
    public static final int K2 = 3;
    public static final int K3 = 1;
    public static final int K4 = 2;
    public static final int K5 = 3;
    public static final int K8 = 3;
    public static final int K9 = 55;
    public static final int L = 5;
    public static final int L0 = 3;
    public static final int L1 = 6;
    public static final int L2 = 4;
    public static final int L3 = 2;
    public static final int L4 = 3;
    public static final int L5 = 4;
    public static final int L7 = 0;
    public static final int L8 = 4;
    public static final int L9 = 56;
    public static final int M = 6;
    public static final int M2 = 5;
    public static final int M3 = 3;
    public static final int M4 = 4;
    public static final int M6 = 0;
    public static final int M7 = 1;
    public static final int M8 = 5;
    public static final int M9 = 57;
    public static final int N = 7;
    public static final int N0 = 0;
    public static final int N2 = 6;
    public static final int N3 = 4;
    public static final int N4 = 5;
    public static final int N7 = 2;
    public static final int N8 = 6;
    public static final int N9 = 58;
    public static final int O = 8;
    public static final int O1 = 0;
    public static final int O4 = 6;
    public static final int O8 = 7;
    public static final int O9 = 59;
    public static final int P = 9;
    public static final int P1 = 1;
    public static final int P2 = 0;
    public static final int P4 = 7;
    public static final int P7 = 0;
    public static final int P8 = 8;
    public static final int P9 = 60;
    public static final int Q = 10;
    public static final int Q0 = 0;
    public static final int Q2 = 1;
    public static final int Q3 = 0;
    public static final int Q4 = 8;
    public static final int Q6 = 0;
    public static final int Q7 = 1;
    public static final int Q8 = 9;
    /**
     * The capital names ending in 9 continue the run of the lower-case ones, A9 = 45 through Q9 =
     * 61 one step at a time, and then jump.
     */
    public static final int Q9 = 61;
    public static final int R = 11;
    public static final int R0 = 1;
    public static final int R1 = 0;
    public static final int R3 = 1;
    public static final int R4 = 9;
    public static final int R7 = 2;
    public static final int R8 = 10;
    /**
     * R9 = 64 skips 62 and 63, which no field in the class holds. The 9-suffixed sequence
     * therefore has a gap and must not be assumed continuous when values are added or looked up by
     * arithmetic.
     */
    public static final int R9 = 64;
    public static final int S = 12;
    public static final int S0 = 3;
    public static final int S1 = 1;
    public static final int S2 = 0;
    public static final int S3 = 2;
    public static final int S6 = 0;
    public static final int S7 = 3;
    public static final int S8 = 11;
    public static final int S9 = 65;
    public static final int T = 13;
    public static final int T0 = 4;
    public static final int T1 = 2;
    public static final int T2 = 1;
    public static final int T3 = 3;
    public static final int T4 = 0;
    public static final int T7 = 4;
    public static final int T8 = 12;
    public static final int T9 = 66;
    public static final int U = 14;
    public static final int U0 = 5;
    public static final int U2 = 2;
    public static final int U3 = 4;
    public static final int U4 = 1;
    public static final int U6 = 0;
    public static final int U7 = 5;
    public static final int U8 = 13;
    public static final int U9 = 67;
    public static final int V = 15;
    public static final int V0 = 6;
    public static final int V1 = 0;
    public static final int V2 = 3;
    public static final int V3 = 5;
    public static final int V4 = 2;
    public static final int V7 = 6;
    public static final int V8 = 14;
    public static final int V9 = 68;
    public static final int W = 16;
    public static final int W0 = 7;
    public static final int W1 = 1;
    public static final int W2 = 4;
    public static final int W3 = 6;
    public static final int W4 = 3;
    public static final int W7 = 7;
    public static final int W8 = 15;
    public static final int W9 = 69;
    public static final int X = 17;
    public static final int X0 = 8;
    public static final int X1 = 2;
    public static final int X2 = 5;
    public static final int X4 = 4;
    public static final int X7 = 8;
    public static final int X8 = 16;
    public static final int X9 = 70;
    public static final int Y = 18;
    public static final int Y0 = 9;
    public static final int Y1 = 3;
    public static final int Y2 = 6;
    public static final int Y3 = 0;
    public static final int Y4 = 5;
    public static final int Y6 = 0;
    public static final int Y7 = 9;
    public static final int Y8 = 17;
    public static final int Y9 = 71;
    public static final int Z = 19;
    public static final int Z0 = 10;
    public static final int Z1 = 4;
    public static final int Z2 = 7;
    public static final int Z3 = 1;
    public static final int Z4 = 6;
    public static final int Z5 = 1;
    public static final int Z6 = 1;
    public static final int Z7 = 10;
    public static final int Z8 = 18;
    public static final int Z9 = 72;
    public static final int a0 = 20;
    public static final int a1 = 11;
    public static final int a2 = 5;
    public static final int a3 = 8;
    public static final int a4 = 2;
    public static final int a5 = 7;
    public static final int a6 = 2;
    public static final int a7 = 2;
    public static final int a8 = 11;
    /**
     * The lower-case names ending in 9 count up by one, from a9 = 19 to z9 = 44, and A9 = 45
     * carries the run on from there.
     */
    public static final int a9 = 19;
    /**
     * aa = 73 is the highest value of any int constant in the class and ends the 9-suffixed run
     * after Z9 = 72. With 0 as the lowest value, every constant lies between 0 and 73.
     */
    public static final int aa = 73;
    public static final int b0 = 21;
    public static final int b1 = 12;
    public static final int b2 = 6;
    public static final int b3 = 9;
    public static final int b4 = 3;
    public static final int b5 = 11;
    public static final int b6 = 3;
    public static final int b7 = 3;
    public static final int b8 = 12;
    public static final int b9 = 20;
    public static final int c0 = 22;
    public static final int c1 = 13;
    public static final int c2 = 7;
    public static final int c3 = 10;
    public static final int c4 = 4;
    public static final int c5 = 12;
    public static final int c6 = 4;
    public static final int c7 = 4;
    public static final int c8 = 13;
    public static final int c9 = 21;
    /**
     * ca, da and ea start again at 0, 1 and 2, so the two-letter names do not carry on from aa's
     * 73.
     */
    public static final int ca = 0;
    public static final int d0 = 23;
    public static final int d1 = 14;
    public static final int d2 = 8;
    public static final int d3 = 11;
    public static final int d4 = 5;
    public static final int d6 = 5;
    public static final int d7 = 5;
    public static final int d8 = 14;
    public static final int d9 = 22;
    public static final int da = 1;
    public static final int e0 = 24;
    public static final int e1 = 15;
    public static final int e2 = 9;
    public static final int e3 = 12;
    public static final int e4 = 6;
    public static final int e5 = 0;
    public static final int e6 = 6;
    public static final int e7 = 6;
    public static final int e8 = 15;
    public static final int e9 = 23;
    public static final int ea = 2;
    public static final int f0 = 25;
    public static final int f1 = 16;
    public static final int f2 = 10;
    public static final int f3 = 15;
    public static final int f4 = 7;
    public static final int f5 = 1;
    public static final int f6 = 7;
    public static final int f7 = 7;
    public static final int f8 = 16;
    public static final int f9 = 24;
    public static final int g0 = 26;
    public static final int g1 = 17;
    public static final int g2 = 11;
    public static final int g3 = 16;
    public static final int g4 = 8;
    public static final int g5 = 2;
    public static final int g6 = 8;
    public static final int g7 = 8;
    public static final int g8 = 17;
    public static final int g9 = 25;
    public static final int h1 = 18;
    public static final int h2 = 12;
    public static final int h4 = 9;
    public static final int h5 = 3;
    public static final int h6 = 9;
    public static final int h7 = 9;
    public static final int h8 = 18;
    public static final int h9 = 26;
    public static final int i1 = 19;
    public static final int i2 = 13;
    public static final int i3 = 0;
    public static final int i4 = 10;
    public static final int i5 = 4;
    public static final int i6 = 10;
    public static final int i8 = 19;
    public static final int i9 = 27;
    public static final int j1 = 20;
    public static final int j2 = 14;
    public static final int j4 = 11;
    public static final int j5 = 6;
    public static final int j6 = 11;
    public static final int j8 = 20;
    public static final int j9 = 28;
    public static final int k1 = 21;
    public static final int k2 = 15;
    public static final int k3 = 0;
    public static final int k4 = 12;
    public static final int k5 = 7;
    public static final int k6 = 12;
    public static final int k7 = 2;
    public static final int k8 = 21;
    public static final int k9 = 29;
    /**
     * The single lower-case names l through t count up by one, from 0 to 8, and w, x and y hold 0,
     * 1 and 2 again. The same value therefore appears under several one-letter names.
     */
    public static final int l = 0;
    public static final int l0 = 0;
    public static final int l1 = 22;
    public static final int l2 = 16;
    public static final int l3 = 1;
    public static final int l4 = 13;
    public static final int l5 = 8;
    public static final int l6 = 13;
    public static final int l7 = 3;
    public static final int l8 = 22;
    public static final int l9 = 30;
    public static final int m = 1;
    public static final int m0 = 1;
    public static final int m1 = 23;
    public static final int m2 = 17;
    public static final int m4 = 14;
    public static final int m5 = 9;
    public static final int m6 = 14;
    public static final int m7 = 4;
    public static final int m8 = 23;
    public static final int m9 = 31;
    public static final int n = 2;
    public static final int n0 = 2;
    public static final int n1 = 24;
    public static final int n2 = 18;
    public static final int n4 = 15;
    public static final int n5 = 10;
    public static final int n6 = 15;
    public static final int n7 = 5;
    public static final int n8 = 24;
    public static final int n9 = 32;
    public static final int o = 3;
    public static final int o0 = 3;
    public static final int o1 = 25;
    public static final int o2 = 19;
    public static final int o4 = 16;
    public static final int o6 = 16;
    public static final int o7 = 6;
    public static final int o8 = 25;
    public static final int o9 = 33;
    public static final int p = 4;
    public static final int p0 = 4;
    public static final int p1 = 26;
    public static final int p2 = 20;
    public static final int p3 = 0;
    public static final int p4 = 19;
    public static final int p6 = 17;
    public static final int p8 = 26;
    public static final int p9 = 34;
    public static final int q = 5;
    public static final int q0 = 5;
    public static final int q1 = 27;
    public static final int q2 = 21;
    public static final int q3 = 1;
    public static final int q4 = 20;
    public static final int q6 = 18;
    public static final int q9 = 35;
    public static final int r = 6;
    public static final int r0 = 6;
    public static final int r1 = 28;
    public static final int r2 = 22;
    public static final int r3 = 2;
    public static final int r4 = 21;
    public static final int r5 = 0;
    public static final int r6 = 19;
    public static final int r8 = 0;
    public static final int r9 = 36;
    public static final int s = 7;
    public static final int s0 = 7;
    public static final int s1 = 29;
    public static final int s2 = 23;
    public static final int s5 = 1;
    public static final int s6 = 20;
    public static final int s7 = 0;
    public static final int s8 = 1;
    public static final int s9 = 37;
    public static final int t = 8;
    public static final int t0 = 8;
    public static final int t1 = 30;
    public static final int t4 = 0;
    public static final int t6 = 21;
    public static final int t7 = 1;
    public static final int t8 = 2;
    public static final int t9 = 38;
    public static final int u0 = 9;
    public static final int u1 = 31;
    public static final int u2 = 0;
    public static final int u4 = 1;
    public static final int u5 = 0;
    public static final int u6 = 22;
    public static final int u7 = 2;
    public static final int u8 = 3;
    public static final int u9 = 39;
    public static final int v0 = 10;
    public static final int v1 = 32;
    public static final int v2 = 1;
    public static final int v4 = 2;
    public static final int v5 = 1;
    public static final int v6 = 23;
    public static final int v7 = 3;
    public static final int v8 = 4;
    public static final int v9 = 40;
    public static final int w = 0;
    public static final int w0 = 11;
    public static final int w1 = 33;
    public static final int w4 = 3;
    public static final int w6 = 24;
    public static final int w7 = 4;
    public static final int w8 = 5;
    public static final int w9 = 41;
    public static final int x = 1;
    public static final int x0 = 12;
    public static final int x1 = 34;
    public static final int x6 = 25;
    public static final int x7 = 5;
    public static final int x8 = 6;
    public static final int x9 = 42;
    public static final int y = 2;
    public static final int y0 = 13;
    public static final int y1 = 35;
    public static final int y4 = 1;
    public static final int y5 = 0;
    public static final int y6 = 26;
    public static final int y7 = 6;
    public static final int y8 = 7;
    public static final int y9 = 43;
    public static final int z0 = 14;
    public static final int z1 = 36;
    public static final int z4 = 2;
    public static final int z5 = 1;
    public static final int z6 = 27;
    public static final int z7 = 7;
    public static final int z8 = 8;
    public static final int z9 = 44;

    /**
     * Holds 29 values in rising order. As with every array here, final fixes only the reference:
     * any code can overwrite an element. Because every reader shares this one object, such a write
     * is seen by all later reads in the same process.
     */
    public static final int a[] = {
        2130968656, 2130968663, 2130968664, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
        2130968909, 2130968951, 2130968978, 2130968979, 2130969014, 2130969140, 2130969148, 2130969155,
        2130969156, 2130969160, 2130969182, 2130969206, 2130969332, 2130969472, 2130969527, 2130969546,
        2130969547, 2130969705, 2130969709, 2130969849, 2130969863
    };
    /**
     * A one-element array. Its value, 16842931, is also the first entry of D2, F3 and Y5.
     */
    public static final int b[] = {
        16842931
    };
    /**
     * One element, 16843071, a value that also appears in K0, y2, z2 and B2.
     */
    public static final int c[] = {
        16843071
    };
    /**
     * Empty, so length is 0, any indexed read throws ArrayIndexOutOfBoundsException, and a
     * for-each loop over it runs zero times. Each new int[0] makes its own object, so d and z are
     * different arrays even though both are empty.
     */
    public static final int d[] = new int[0];
    /**
     * Six values, five of which (2130968656, 2130968663, 2130969140, 2130969709, 2130969863) also
     * occur in a. Only 2130968819 does not.
     */
    public static final int e[] = {
        2130968656, 2130968663, 2130968819, 2130969140, 2130969709, 2130969863
    };
    public static final int f[] = {
        2130969045, 2130969188
    };
    /**
     * Eight values in rising order. The first, 16842994, is far below the rest, which all start
     * with 2130968.
     */
    public static final int g[] = {
        16842994, 2130968731, 2130968734, 2130969321, 2130969322, 2130969468, 2130969621, 2130969629
    };
    /**
     * Holds the same six values in the same order as E7, but h and E7 are distinct objects. h ==
     * E7 is false while Arrays.equals(h, E7) is true, and a write to one leaves the other
     * unchanged.
     */
    public static final int h[] = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Two values. The first, 16842960, is also the first entry of D7, ia and na.
     */
    public static final int i[] = {
        16842960, 16843161
    };
    /**
     * The first value, 16843161, is the only element of F7 and also the second element of i.
     */
    public static final int j[] = {
        16843161, 16843849, 16843850, 16843851
    };
    /**
     * Nine values in rising order. The first three are below 16845000 and the rest start with
     * 2130969.
     */
    public static final int k[] = {
        16842964, 16843919, 16844096, 2130969014, 2130969046, 2130969310, 2130969311, 2130969312,
        2130969695
    };
    public static final int u[] = {
        2130969686, 2130969687, 2130969691, 2130969692
    };
    public static final int v[] = {
        2130969306, 2130969307, 2130969308
    };
    /**
     * Also of length zero, but z != d, so code that compares these tables by reference treats the
     * two empty arrays as different.
     */
    public static final int z[] = new int[0];
    public static final int A[] = {
        16843033, 2130969675, 2130969846, 2130969847
    };
    public static final int B[] = {
        16843074, 2130969840, 2130969841, 2130969842
    };
    /**
     * Seven values in rising order. The first, 16842804, is also the first entry of D, P0, V6, W6,
     * ba, ga and B5.
     */
    public static final int C[] = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    public static final int D[] = {
        16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968992, 2130968993,
        2130968994, 2130968995, 2130968997, 2130968998, 2130968999, 2130969000, 2130969018, 2130969080,
        2130969117, 2130969126, 2130969235, 2130969314, 2130969758, 2130969813
    };
    /**
     * At 127 entries this is the longest array in the class, so valid positions run from 0 to 126.
     * Its values rise from left to right. Most are 2130968578 and above; only the first two are
     * small.
     */
    public static final int E[] = {
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
        2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
        2130968609, 2130968610, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968645,
        2130968704, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968736, 2130968737,
        2130968765, 2130968776, 2130968832, 2130968833, 2130968834, 2130968836, 2130968837, 2130968838,
        2130968839, 2130968864, 2130968866, 2130968888, 2130968919, 2130968969, 2130968974, 2130968975,
        2130968981, 2130968986, 2130969005, 2130969006, 2130969010, 2130969011, 2130969013, 2130969155,
        2130969176, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969324, 2130969325,
        2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969502, 2130969503,
        2130969504, 2130969526, 2130969528, 2130969554, 2130969556, 2130969557, 2130969558, 2130969586,
        2130969592, 2130969594, 2130969595, 2130969663, 2130969664, 2130969721, 2130969781, 2130969783,
        2130969784, 2130969785, 2130969787, 2130969788, 2130969789, 2130969790, 2130969801, 2130969802,
        2130969866, 2130969867, 2130969869, 2130969870, 2130969909, 2130969926, 2130969927, 2130969928,
        2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935
    };
    public static final int F[] = {
        2130968643, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
        2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
        2130968682, 2130968683, 2130969157, 2130969158, 2130969234, 2130969390, 2130969394, 2130969479,
        2130969481, 2130969907, 2130969908
    };
    public static final int h0[] = {
        16843065, 2130969145, 2130969183, 2130969411, 2130969613, 2130969615, 2130969878, 2130969881,
        2130969886
    };
    public static final int i0[] = {
        2130968618, 2130968665, 2130969014, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
        2130969069, 2130969070, 2130969149, 2130969405, 2130969471, 2130969494, 2130969496, 2130969497,
        2130969568
    };
    public static final int j0[] = {
        16843072, 2130968894, 2130969200, 2130969599, 2130969607
    };
    public static final int k0[] = {
        16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968691, 2130968692, 2130968693,
        2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969134, 2130969337, 2130969338,
        2130969339, 2130969494, 2130969496, 2130969497, 2130969501, 2130969599, 2130969607, 2130969612
    };
    public static final int I0[] = {
        2130968627
    };
    public static final int J0[] = {
        2130969553, 2130969610
    };
    public static final int K0[] = {
        16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746,
        2130968910, 2130968911, 2130968913, 2130968914, 2130968916
    };
    /**
     * Eleven values that count up by one, from 2130968748 to 2130968758, with no gap.
     */
    public static final int M0[] = {
        2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755,
        2130968756, 2130968757, 2130968758
    };
    public static final int O0[] = {
        16843016, 2130968762, 2130968763, 2130968764
    };
    /**
     * Starts with seven values below 16843300, followed by values from 2130968768 upward, all in
     * rising order. The closing pair 2130969599 and 2130969607 is also found in many other arrays
     * here.
     */
    public static final int P0[] = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968768, 2130968769,
        2130968773, 2130968774, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783,
        2130968784, 2130968785, 2130968786, 2130968787, 2130968792, 2130968793, 2130968794, 2130968796,
        2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130969032,
        2130969146, 2130969161, 2130969166, 2130969570, 2130969599, 2130969607, 2130969617, 2130969803,
        2130969818
    };
    public static final int E1[] = {
        2130968767, 2130968788, 2130968789, 2130968790, 2130969596, 2130969630, 2130969632
    };
    public static final int M1[] = {
        2130969184, 2130969186, 2130969187
    };
    public static final int N1[] = {
        2130968808, 2130968811
    };
    public static final int Q1[] = {
        2130968809, 2130969368, 2130969597
    };
    public static final int U1[] = {
        2130968823, 2130968824, 2130968825, 2130968917, 2130969048, 2130969049, 2130969050, 2130969051,
        2130969052, 2130969053, 2130969054, 2130969055, 2130969063, 2130969128, 2130969393, 2130969577,
        2130969579, 2130969696, 2130969849, 2130969851, 2130969852, 2130969859, 2130969862, 2130969865
    };
    public static final int t2[] = {
        2130969244, 2130969245
    };
    public static final int w2[] = {
        16843173, 16843551, 16844359, 2130968628, 2130969230
    };
    public static final int x2[] = {
        16843015, 2130968728, 2130968738, 2130968739
    };
    /**
     * y2, z2, B2 and D3 share a long run of values that count up by one from 2130969246. All four
     * skip 2130969292, a value D2 holds. B2 also lacks 2130969264 and 2130969287, and D3 lacks
     * 2130969280. The same value can therefore sit at different positions in these arrays, and
     * their lengths differ.
     */
    public static final int y2[] = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635,
        2130968685, 2130968686, 2130968687, 2130968760, 2130968899, 2130968900, 2130968991, 2130969097,
        2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
        2130969106, 2130969107, 2130969108, 2130969109, 2130969111, 2130969112, 2130969113, 2130969114,
        2130969115, 2130969136, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
        2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
        2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
        2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
        2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
        2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
        2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
        2130969301, 2130969304, 2130969309, 2130969462, 2130969463, 2130969510, 2130969518, 2130969524,
        2130969548, 2130969549, 2130969550, 2130969889, 2130969891, 2130969893, 2130969914
    };
    /**
     * Holds 115 values. Unlike y2, it has the consecutive run 16842965 to 16842969 near its start,
     * and it ends at 2130969309 instead of carrying on into the 2130969460s.
     */
    public static final int z2[] = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968685, 2130968686, 2130968687,
        2130968760, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968896, 2130968899,
        2130968900, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
        2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969111, 2130969112,
        2130969113, 2130969114, 2130969115, 2130969136, 2130969238, 2130969246, 2130969247, 2130969248,
        2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
        2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
        2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
        2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
        2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
        2130969289, 2130969290, 2130969291, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
        2130969298, 2130969299, 2130969300, 2130969301, 2130969304, 2130969305, 2130969309
    };
    public static final int A2[] = {
        2130968902, 2130969523
    };
    /**
     * Holds 122 values, two fewer than y2 has, because of the gaps in its long consecutive run.
     */
    public static final int B2[] = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968632, 2130968635, 2130968685, 2130968686, 2130968687, 2130968760, 2130968895, 2130968899,
        2130968900, 2130968968, 2130968991, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
        2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
        2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969136, 2130969246, 2130969247,
        2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
        2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
        2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
        2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
        2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289,
        2130969290, 2130969291, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
        2130969299, 2130969300, 2130969301, 2130969304, 2130969309, 2130969462, 2130969463, 2130969510,
        2130969518, 2130969524, 2130969550, 2130969891, 2130969893
    };
    public static final int C2[] = {
        2130969229, 2130969694
    };
    /**
     * Its 2130969292 is the value that y2, z2, B2 and D3 all skip inside their shared consecutive
     * run.
     */
    public static final int D2[] = {
        16842931, 2130969241, 2130969242, 2130969243, 2130969292, 2130969302, 2130969303
    };
    public static final int E2[] = {
        2130968642, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968952,
        2130968953, 2130968954, 2130969407
    };
    public static final int F2[] = {
        2130968640, 2130968641, 2130968684, 2130968831, 2130968996, 2130969133, 2130969662, 2130969824
    };
    public static final int G2[] = {
        2130969014
    };
    public static final int H2[] = {
        2130968822, 2130969014, 2130969056, 2130969057, 2130969146, 2130969617, 2130969622
    };
    public static final int O2[] = {
        2130968688, 2130968689
    };
    public static final int R2[] = {
        16842766, 2130968665, 2130968666, 2130968703, 2130969014, 2130969032, 2130969071, 2130969072,
        2130969146, 2130969159, 2130969392, 2130969544, 2130969570, 2130969599, 2130969607, 2130969617,
        2130969902
    };
    /**
     * Its only value, 2130968688, is the first element of O2, which also holds 2130968689.
     */
    public static final int h3[] = {
        2130968688
    };
    public static final int j3[] = {
        2130969217, 2130969315
    };
    /**
     * Seven values that count up by one, from 2130969118 to 2130969124.
     */
    public static final int m3[] = {
        2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124
    };
    public static final int n3[] = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969116, 2130969125, 2130969126, 2130969127,
        2130969898
    };
    public static final int o3[] = {
        16843017, 16843264, 2130969130
    };
    /**
     * t3 is this array with the middle value 16842960 removed. Position 1 thus holds 16842960 here
     * but 16842961 in t3, so the two cannot be indexed the same way.
     */
    public static final int s3[] = {
        16842755, 16842960, 16842961
    };
    public static final int t3[] = {
        16842755, 16842961
    };
    public static final int u3[] = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    public static final int v3[] = {
        16843173, 16844052
    };
    public static final int w3[] = {
        2130968630, 2130968700, 2130968722, 2130968918, 2130968940, 2130969177, 2130969178, 2130969179,
        2130969180, 2130969492, 2130969572, 2130969573, 2130969574, 2130969918
    };
    public static final int x3[] = {
        2130969337, 2130969338, 2130969339, 2130969494, 2130969496, 2130969497, 2130969499, 2130969501
    };
    public static final int y3[] = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968944, 2130969132, 2130969462, 2130969464, 2130969889, 2130969891,
        2130969893
    };
    /**
     * z3 and B3 agree in their first 16 values and differ only at the end. z3 ends with 2130969920
     * to 2130969924, and B3 with 2130969919 to 2130969923, so both hold 21 entries.
     */
    public static final int z3[] = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968944, 2130969132, 2130969462, 2130969464, 2130969891, 2130969893, 2130969920,
        2130969921, 2130969922, 2130969923, 2130969924
    };
    public static final int A3[] = {
        2130968944, 2130968991, 2130969132, 2130969227, 2130969464, 2130969510, 2130969512, 2130969513,
        2130969514, 2130969515, 2130969633, 2130969891
    };
    public static final int B3[] = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968944, 2130969132, 2130969462, 2130969464, 2130969891, 2130969893, 2130969919,
        2130969920, 2130969921, 2130969922, 2130969923
    };
    public static final int C3[] = {
        2130969132, 2130969464, 2130969465, 2130969466, 2130969482, 2130969484, 2130969485, 2130969895,
        2130969896, 2130969897, 2130969911, 2130969912, 2130969913
    };
    public static final int D3[] = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968685, 2130968686, 2130968687, 2130968760, 2130968899, 2130968900, 2130969136, 2130969246,
        2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
        2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
        2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
        2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
        2130969279, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
        2130969288, 2130969289, 2130969290, 2130969291, 2130969293, 2130969294, 2130969295, 2130969296,
        2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969304, 2130969309, 2130969391,
        2130969396, 2130969410, 2130969414
    };
    public static final int E3[] = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968979, 2130968984, 2130969403, 2130969616
    };
    public static final int F3[] = {
        16842931, 16842996, 16842997, 16843137
    };
    public static final int G3[] = {
        2130969181, 2130969185
    };
    public static final int H3[] = {
        16843436, 16843437
    };
    public static final int I3[] = {
        2130968658, 2130968659, 2130968660, 2130968661, 2130968665
    };
    /**
     * Six values that count up by one, from 2130969340 to 2130969345.
     */
    public static final int O3[] = {
        2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345
    };
    public static final int P3[] = {
        16843296, 16843916, 2130969004, 2130969625, 2130969626, 2130969627, 2130969628
    };
    public static final int X3[] = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968928,
        2130969014, 2130969160, 2130969162, 2130969163, 2130969164, 2130969167, 2130969168, 2130969570,
        2130969599, 2130969607, 2130969697, 2130969698, 2130969864
    };
    public static final int s4[] = {
        16842766, 2130968766, 2130969596, 2130969632
    };
    public static final int x4[] = {
        16843277, 2130968665, 2130968955, 2130968956, 2130968957, 2130968958, 2130969478, 2130969555,
        2130969936, 2130969937, 2130969938
    };
    public static final int H4[] = {
        16843191, 16843192, 16843193, 16843194, 2130969198, 2130969210, 2130969211, 2130969218,
        2130969219, 2130969224
    };
    public static final int S4[] = {
        16843237, 2130968743, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130969570,
        2130969599, 2130969607, 2130969688, 2130969697, 2130969698
    };
    public static final int d5[] = {
        16843015, 2130968728, 2130968730, 2130968732, 2130968733, 2130968738, 2130968759, 2130968775,
        2130969035, 2130969042, 2130969904
    };
    public static final int o5[] = {
        2130969689, 2130969690
    };
    public static final int p5[] = {
        2130968980, 2130968982, 2130968983, 2130968985, 2130969236
    };
    /**
     * Both values, 2130968738 and 2130969904, are also in d5, and I7 holds the second on its own.
     */
    public static final int q5[] = {
        2130968738, 2130969904
    };
    /**
     * The pair 2130969599 and 2130969607 also appears together in many other arrays here, among
     * them j0, k0, X5, r7 and G8.
     */
    public static final int t5[] = {
        2130969599, 2130969607
    };
    public static final int w5[] = {
        2130969827, 2130969828, 2130969829, 2130969830, 2130969882, 2130969883, 2130969884
    };
    /**
     * x5 and B5 differ only in their first element: 16843958 here and 16842804 in B5. Both go on
     * with 16844159 and 2130969314.
     */
    public static final int x5[] = {
        16843958, 16844159, 2130969314
    };
    public static final int B5[] = {
        16842804, 16844159, 2130969314
    };
    public static final int F5[] = {
        2130968665, 2130968810, 2130969228
    };
    public static final int G5[] = {
        2130969333, 2130969335, 2130969471, 2130969706, 2130969850
    };
    public static final int M5[] = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int N5[] = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629, 2130968903,
        2130969167, 2130969168, 2130969480, 2130969614, 2130969872
    };
    public static final int O5[] = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969543, 2130969699
    };
    /**
     * Six values that count up by one, from 2130969415 to 2130969420.
     */
    public static final int P5[] = {
        2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420
    };
    public static final int Q5[] = {
        2130968632, 2130968635, 2130968991, 2130969461, 2130969463, 2130969510, 2130969548, 2130969549,
        2130969550, 2130969891
    };
    public static final int R5[] = {
        2130969483, 2130969486
    };
    public static final int S5[] = {
        2130968638, 2130968941, 2130969238, 2130969422, 2130969462, 2130969618
    };
    public static final int T5[] = {
        2130968959, 2130969239
    };
    public static final int U5[] = {
        2130969755, 2130969756, 2130969757
    };
    public static final int V5[] = {
        16843093, 16843097, 16843173, 2130969336, 2130969599
    };
    public static final int W5[] = {
        2130968614, 2130968665, 2130969014, 2130969196, 2130969197, 2130969202, 2130969203, 2130969207,
        2130969208, 2130969209, 2130969221, 2130969222, 2130969223, 2130969224, 2130969233, 2130969404
    };
    public static final int X5[] = {
        2130969139, 2130969205, 2130969406, 2130969494, 2130969499, 2130969501, 2130969599, 2130969607
    };
    public static final int Y5[] = {
        16842931, 16842964, 16842973, 16843039, 2130968706, 2130968982, 2130968983, 2130969002,
        2130969014, 2130969139, 2130969197, 2130969199, 2130969201, 2130969202, 2130969203, 2130969204,
        2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
        2130969220, 2130969222, 2130969224, 2130969225, 2130969404, 2130969599, 2130969607, 2130969700,
        2130969701, 2130969702, 2130969703, 2130969873
    };
    public static final int G6[] = {
        2130968807, 2130969754
    };
    public static final int H6[] = {
        2130968644, 2130968987, 2130968989, 2130968990, 2130969313, 2130969387, 2130969395, 2130969467,
        2130969476, 2130969488, 2130969571, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674,
        2130969874, 2130969875, 2130969876
    };
    public static final int I6[] = {
        16843126, 16843465, 2130969491
    };
    public static final int J6[] = {
        2130969685
    };
    public static final int K6[] = {
        16842972, 16843551, 2130969280, 2130969462, 2130969914
    };
    public static final int L6[] = {
        2130969368
    };
    public static final int N6[] = {
        2130969412, 2130969906
    };
    public static final int O6[] = {
        2130969493, 2130969500
    };
    public static final int P6[] = {
        16842948, 16842987, 16842993, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
        2130969240, 2130969569, 2130969638, 2130969676
    };
    public static final int R6[] = {
        2130969190
    };
    public static final int T6[] = {
        2130968695
    };
    public static final int V6[] = {
        16842804, 16843087, 16843088, 2130968665, 2130968960, 2130968962, 2130969014, 2130969129,
        2130969147, 2130969471, 2130969697, 2130969698, 2130969848
    };
    public static final int W6[] = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634,
        2130968646, 2130968653, 2130968665, 2130968812, 2130968893, 2130968961, 2130969135, 2130969139,
        2130969147, 2130969169, 2130969237, 2130969551, 2130969552, 2130969583, 2130969584, 2130969585,
        2130969704, 2130969713, 2130969903, 2130969915
    };
    public static final int X6[] = {
        2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968929, 2130968930, 2130968931,
        2130968932, 2130968933
    };
    public static final int i7[] = {
        2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130969599,
        2130969607, 2130969697, 2130969698
    };
    public static final int j7[] = {
        16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968921, 2130969599, 2130969607
    };
    public static final int p7[] = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969137, 2130969138, 2130969231, 2130969232,
        2130969413, 2130969825, 2130969826, 2130969831, 2130969832, 2130969833, 2130969837, 2130969838,
        2130969839, 2130969843, 2130969844, 2130969845, 2130969878, 2130969879, 2130969880, 2130969885
    };
    public static final int q7[] = {
        2130969635, 2130969636, 2130969637
    };
    public static final int r7[] = {
        16843039, 2130968612, 2130968636, 2130968662, 2130968665, 2130968666, 2130969014, 2130969388,
        2130969599, 2130969607
    };
    public static final int C7[] = {
        16842930, 16843126, 16843131, 16843362, 2130969527
    };
    public static final int D7[] = {
        16842960, 2130968901
    };
    public static final int E7[] = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int F7[] = {
        16843161
    };
    public static final int G7[] = {
        2130968963
    };
    public static final int H7[] = {
        16843044, 16843045, 16843074, 2130969620, 2130969669, 2130969717, 2130969718, 2130969722,
        2130969834, 2130969835, 2130969836, 2130969877, 2130969887, 2130969888
    };
    public static final int I7[] = {
        2130969904
    };
    public static final int K7[] = {
        16842754, 16842994, 16843087
    };
    /**
     * Holds 27 values. They count up by one from 2130969725 to 2130969746, then skip 2130969747
     * and 2130969750 before ending at 2130969753.
     */
    public static final int O7[] = {
        2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732,
        2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740,
        2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969748, 2130969749,
        2130969751, 2130969752, 2130969753
    };
    public static final int q8[] = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969117, 2130969126, 2130969758, 2130969813
    };
    public static final int E8[] = {
        2130969808
    };
    /**
     * Holds 74 entries in rising order, so valid positions run from 0 to 73. After E it is among
     * the longest arrays in the class.
     */
    public static final int G8[] = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712,
        2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
        2130968721, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968942,
        2130968943, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
        2130969029, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969043,
        2130969044, 2130969047, 2130969141, 2130969142, 2130969143, 2130969144, 2130969150, 2130969152,
        2130969153, 2130969154, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969520,
        2130969521, 2130969522, 2130969540, 2130969541, 2130969542, 2130969599, 2130969607, 2130969678,
        2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969710, 2130969711,
        2130969712
    };
    public static final int ba[] = {
        16842804, 2130969030, 2130969031
    };
    public static final int fa[] = {
        16842927, 16843072, 2130968729, 2130968820, 2130968821, 2130968904, 2130968905, 2130968906,
        2130968907, 2130968908, 2130968909, 2130969332, 2130969334, 2130969389, 2130969404, 2130969469,
        2130969470, 2130969527, 2130969705, 2130969707, 2130969708, 2130969849, 2130969853, 2130969854,
        2130969855, 2130969856, 2130969857, 2130969858, 2130969860, 2130969861
    };
    public static final int ga[] = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665
    };
    public static final int ha[] = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130969889
    };
    public static final int ia[] = {
        16842960, 2130968652, 2130968897, 2130968898, 2130969008, 2130969239, 2130969459, 2130969510,
        2130969677, 2130969890, 2130969892
    };
    public static final int ja[] = {
        2130968901, 2130969564, 2130969565, 2130969566, 2130969567
    };
    public static final int ka[] = {
        16842752, 16842970, 2130969495, 2130969498, 2130969823
    };
    public static final int la[] = {
        16842964, 2130968665, 2130968666
    };
    /**
     * Its single value, 16842948, is also the first entry of y2, z2, B2, D3 and P6, and the second
     * of E3.
     */
    public static final int ma[] = {
        16842948
    };
    /**
     * Three values in rising order. The first, 16842960, is also the first entry of i, D7 and ia.
     */
    public static final int na[] = {
        16842960, 16842994, 16842995
    };

}
