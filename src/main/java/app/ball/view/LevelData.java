/*
 * Serves level layouts from a fixed table built in memory. Each layout has a start point, an end
 * point, up to 20 parts and a spacing pair, all as coordinates between 0 and 1. Each part is four
 * floats read as two corner points. initData runs from the constructor and writes the authored
 * layouts. It then appends three border walls and three segments framing the end point to every
 * slot, and scales each spacing by 0.6. The layout getters first clamp the mutable level field
 * into 0 to 119 and then read layout level / 2, so the clamp changes what getLevel later returns.
 * Any construction becomes the shared object reached through getInstance, which also carries fixed
 * sizes and the scale, limit and music settings.
 */
package app.ball.view;

public class LevelData {
    public static int screenHeight = 0;
    public static int screenWidth = 0;

    /**
     * Shared object handed out by getInstance. The constructor assigns it on every call, so a
     * second new LevelData() replaces the one earlier callers received, and the two objects then
     * hold separate level, scale, limit and music values.
     */
    public static LevelData instance = null;
    /**
     * Level number as given to setLevel, unchecked there. Every getter that indexes a per-layout
     * array first calls clampLevel, which rewrites this field into 0 to 119, and then reads layout
     * level / 2, so levels 2k and 2k + 1 both read layout k.
     */
    private int level = 0;
    /**
     * Stored by setScale and returned unchanged by getScale; none of the coordinates or sizes
     * served by this class are multiplied by it.
     */
    private float scale = 1.0f;
    /**
     * Starts true. setMusicOn only stores a new value, while applyMusicOn stores it and also
     * passes it on to LevelSelectorActivity.
     */
    private boolean musicOn = true;

    /**
     * startX, startY, endX and endY hold one start point and one end point per layout slot. The
     * authored block writes slots 0 to 59, and the getters reach slot level / 2, which after
     * clamping lies in 0 to 59. The end point also fixes where initData places the three frame
     * segments.
     */
    private float startX[];
    private float startY[];
    private float endX[];
    private float endY[];

    /**
     * Parts per layout, shaped [120 layouts][20 slots][4 values]. Each slot holds x1, y1, x2, y2,
     * as the border walls show: the top wall runs from (0, 0) to (1, 0.0125). initData fills six
     * slots after the authored ones, so authored parts must fit in the first 14.
     */
    private float[][][] parts;
    /**
     * Used slot count per layout. It starts as the number of authored parts and initData adds 6,
     * so getPartCount for layout 0 returns 1 + 6 = 7. Slots at or beyond this count still hold -1
     * from the initial fill.
     */
    private int[] partCount;
    /**
     * Authored spacing per layout, later multiplied by 0.6 in initData; getSpacingX and
     * getSpacingY hand out the scaled figure, for instance 0.075 becomes 0.045 for layout 0.
     */
    private float spacingX[];
    private float spacingY[];

    private int maxAttempts;

    /**
     * Size of the end frame. Half of it, 0.075, is the frame's reach above and below the end
     * point, and glassSize times 0.80729, divided by 2, gives the outer half-width of about
     * 0.0605.
     */
    private float glassSize;
    /**
     * Fixed sizes, 0.04 and 0.08 once initData runs, served unchanged by getBallSize and
     * getPauseSize whatever the level.
     */
    private float ballSize,pauseSize;

    /**
     * 0.0125 equals the thickness of the top border wall appended in initData, and brickWidth's
     * 0.0250 equals the width of each side wall. The walls are written from their own literals,
     * not from these fields, so changing the fields does not move or resize the walls.
     */
    private float brickHeight;
    private float brickWidth;
    /**
     * Set to 50 in initData and replaced by setLimit; getLimit returns whatever was stored last,
     * with no per-level lookup.
     */
    private int limit;

// Constructor

    public LevelData() {
        // Builds every table before the next line publishes this object through instance. Each
        // construction allocates fresh arrays, so a second object shares no table with the first.
        initData();
        // Makes the newest object the shared one, overwriting any earlier instance, including one
        // created through getInstance.
        instance = this;
    }

    /**
     * Builds the shared object on the first call; later calls return it until a constructor call
     * replaces it. Because the constructor already assigns instance, the assignment inside the if
     * stores the same reference a second time.
     */
    public static LevelData getInstance() {
        if (instance == null) {
            instance = new LevelData();
        }
        return instance;
    }


    /**
     * Builds all tables in a fixed order. It allocates the arrays, fills every part slot with -1,
     * sets the fixed sizes and writes the authored layouts 0 to 59. Then, for each of the 120
     * slots, it appends three border walls and three end-frame segments and scales the spacing.
     * The last step adds to partCount and multiplies spacing in place, so running it twice on one
     * object would add 12 slots and scale spacing by 0.36. The constructor calls it once.
     */
    private void initData() {

        // Per-layout arrays with 120 slots. Java starts them at 0 and 0.0f, and slots without
        // authored values keep those zeros until the final loop.
        startX = new float[120];
        startY = new float[120];
        endX = new float[120];
        endY = new float[120];
        // 20 slots of 4 floats per layout. The authored block replaces whole slot arrays with new
        // four-element arrays rather than writing into these. The final loop writes element by
        // element into whatever array the slot holds at that point.
        parts = new float[120][20][4];
        partCount = new int[120];
        spacingX = new float[120];
        spacingY = new float[120];

        // Every level gets the same 5 attempts; none of the authored layouts sets its own.
        maxAttempts = 5;

        // Marks every value as -1, so a slot that no layout writes reads back as -1 through
        // getPart instead of the zeros Java would otherwise leave.
        for (int i = 0; i < 120; i++) {
            for (int j = 0; j < 20; j++) {
                for (int k = 0; k < 4; k++) {
                    parts[i][j][k] = -1.0f;
                }
            }
        }

        // Default for getLimit; setLimit may replace it at any time after construction.
        limit        = 50;
        // glassSize is read by the end-frame computation in the final loop, so it must be assigned
        // before that loop. A different value resizes every end frame, and since frames are built
        // only once, changing it would require rebuilding the tables.
        glassSize    = 0.15f;
        // Assigned here rather than at the declaration; any value given at the field declaration
        // would be overwritten by these lines during construction.
        ballSize     = 0.04f;
        pauseSize    = 0.08f;

        brickHeight  = 0.0125f;
        // brickWidth is twice brickHeight: 0.0250 against 0.0125.
        brickWidth   = 0.0250f;


        // Layout 0, read for levels 0 and 1. The start point (0.25, 0.70) lies within the x range
        // 0.21 to 0.435 of its single part, just short of that part's y range 0.725 to 0.7875. The
        // end (0.5, 0.875) gets a frame from y 0.8 to 0.95 once initData appends it.
        startX[0] = 0.250f;
        startY[0] = 0.700f;
        endX[0] = 0.500f;
        endY[0] = 0.875f;
        // partCount must equal the number of slots written below. The final loop writes the walls
        // starting at slot partCount, so a count of 1 with two authored rows would lose row 1
        // under the top wall, and a count of 2 with one row would include a slot of -1 values.
        partCount[0] = 1;
        // Each authored part is four values, x1, y1, x2, y2. The slot array is replaced, not
        // filled, so an array with fewer than four values would make getPart with iCoord 3 throw
        // ArrayIndexOutOfBoundsException.
        parts[0][0] = new float[]{0.210f,0.725f,0.435f,0.7875f};
        // Authored spacing; initData scales it later, so 0.075 is served as 0.045.
        spacingX[0]=0.075f;
        spacingY[0]=0.075f;

        // Layout 1, levels 2 and 3. The start moves to (0.05, 0.975) while the end stays at (0.5,
        // 0.875). Part 0 ends at x 0.26, exactly where part 1 begins.
        startX[1] = 0.050f;
        startY[1] = 0.975f;
        endX[1] = 0.500f;
        endY[1] = 0.875f;
        // Two authored parts here, so the walls land in slots 2 to 4 and the frame in slots 5 to
        // 7, for a final count of 8.
        partCount[1] = 2;
        parts[1][0] = new float[]{0.210f,0.625f,0.260f,0.9375f};
        parts[1][1] = new float[]{0.260f,0.725f,0.435f,0.7875f};
        spacingX[1]=0.075f;
        spacingY[1]=0.075f;

        // Layout 2 keeps layout 1's start and end but moves both parts and raises spacing to 0.08.
        startX[2] = 0.050f;
        startY[2] = 0.975f;
        endX[2] = 0.500f;
        endY[2] = 0.875f;
        partCount[2] = 2;
        parts[2][0] = new float[]{0.300f,0.6875f,0.350f,0.9375f};
        parts[2][1] = new float[]{0.210f,0.625f,0.435f,0.6875f};
        spacingX[2]=0.080f;
        spacingY[2]=0.080f;

        // Layout 3 adds a third part whose y range starts at 0, the same y edge the top border
        // wall starts from.
        startX[3] = 0.050f;
        startY[3] = 0.975f;
        endX[3] = 0.500f;
        endY[3] = 0.875f;
        partCount[3] = 3;
        parts[3][0] = new float[]{0.300f,0.000f,0.350f,0.5000f};
        parts[3][1] = new float[]{0.210f,0.500f,0.435f,0.5600f};
        parts[3][2] = new float[]{0.300f,0.625f,0.350f,0.9375f};
        // Spacing grows slightly across the early layouts: 0.075, 0.075, 0.08, 0.085, 0.087, 0.09,
        // 0.092, 0.095, 0.097, then 0.1 at layout 9.
        spacingX[3]=0.085f;
        spacingY[3]=0.085f;

        startX[4] = 0.050f;
        startY[4] = 0.975f;
        endX[4] = 0.500f;
        endY[4] = 0.875f;
        partCount[4] = 3;
        parts[4][0] = new float[]{0.300f,0.000f,0.350f,0.5000f};
        parts[4][1] = new float[]{0.210f,0.625f,0.435f,0.6875f};
        parts[4][2] = new float[]{0.300f,0.6875f,0.350f,0.9375f};
        spacingX[4]=0.087f;
        spacingY[4]=0.087f;

        // Layout 5 moves the start to y 0.3 and adds a fourth part that begins at x 0. Once
        // appended, the left border wall covers x 0 to 0.025 at those same points.
        startX[5] = 0.050f;
        startY[5] = 0.300f;
        endX[5] = 0.500f;
        endY[5] = 0.875f;
        partCount[5] = 4;
        parts[5][0] = new float[]{0.300f,0.000f,0.350f,0.5000f};
        parts[5][1] = new float[]{0.210f,0.625f,0.435f,0.6875f};
        parts[5][2] = new float[]{0.300f,0.6875f,0.350f,0.9375f};
        parts[5][3] = new float[]{0.000f,0.325f,0.225f,0.3875f};
        spacingX[5]=0.090f;
        spacingY[5]=0.090f;

        startX[6] = 0.050f;
        startY[6] = 0.300f;
        endX[6] = 0.500f;
        endY[6] = 0.875f;
        partCount[6] = 5;
        parts[6][0] = new float[]{0.300f,0.000f,0.350f,0.5000f};
        parts[6][1] = new float[]{0.210f,0.625f,0.435f,0.6875f};
        parts[6][2] = new float[]{0.300f,0.6875f,0.350f,0.9375f};
        parts[6][3] = new float[]{0.000f,0.325f,0.225f,0.3875f};
        // This part ends at x 1.0, inside the right border wall's x range 0.975 to 1.0 once the
        // walls are appended.
        parts[6][4] = new float[]{0.800f,0.525f,1.000f,0.5875f};
        spacingX[6]=0.092f;
        spacingY[6]=0.092f;

        startX[7] = 0.050f;
        startY[7] = 0.300f;
        endX[7] = 0.500f;
        endY[7] = 0.875f;
        partCount[7] = 6;
        parts[7][0] = new float[]{0.300f,0.000f,0.350f,0.5000f};
        parts[7][1] = new float[]{0.210f,0.625f,0.435f,0.6875f};
        parts[7][2] = new float[]{0.300f,0.6875f,0.350f,0.9375f};
        parts[7][3] = new float[]{0.000f,0.325f,0.225f,0.3875f};
        parts[7][4] = new float[]{0.800f,0.525f,1.000f,0.5875f};
        parts[7][5] = new float[]{0.100f,0.525f,0.225f,0.5875f};
        spacingX[7]=0.095f;
        spacingY[7]=0.095f;

        startX[8] = 0.050f;
        startY[8] = 0.300f;
        endX[8] = 0.500f;
        endY[8] = 0.875f;
        partCount[8] = 7;
        parts[8][0] = new float[]{0.300f,0.000f,0.350f,0.5000f};
        parts[8][1] = new float[]{0.210f,0.625f,0.435f,0.6875f};
        parts[8][2] = new float[]{0.300f,0.6875f,0.350f,0.9375f};
        parts[8][3] = new float[]{0.000f,0.325f,0.225f,0.3875f};
        parts[8][4] = new float[]{0.875f,0.5125f,1.000f,0.5750f};
        parts[8][5] = new float[]{0.100f,0.5200f,0.225f,0.5875f};
        // Layout 8's seventh part spans y 0.75 to 1.0, reaching the largest coordinate value used
        // in the table.
        parts[8][6] = new float[]{0.000f,0.750f,0.250f,1.0f};
        spacingX[8]=0.097f;
        spacingY[8]=0.097f;

        startX[9] = 0.050f;
        startY[9] = 0.300f;
        endX[9] = 0.500f;
        endY[9] = 0.875f;
        partCount[9] = 7;
        parts[9][0] = new float[]{0.300f,0.000f,0.350f,0.525f};
        parts[9][1] = new float[]{0.210f,0.625f,0.435f,0.6875f};
        parts[9][2] = new float[]{0.300f,0.6875f,0.350f,0.9375f};
        parts[9][3] = new float[]{0.000f,0.325f,0.225f,0.3875f};
        parts[9][4] = new float[]{0.875f,0.5125f,1.000f,0.5750f};
        parts[9][5] = new float[]{0.100f,0.5000f,0.225f,0.5625f};
        parts[9][6] = new float[]{0.000f,0.725f,0.275f,1.0f};
        // From layout 9 onward most layouts use 0.1 for both axes, served as 0.06 after scaling.
        spacingX[9]=0.1000f;
        spacingY[9]=0.1000f;

        startX[10] = 0.050f;
        startY[10] = 0.300f;
        endX[10] = 0.500f;
        endY[10] = 0.875f;
        // Layout 10 rebuilds the part list with eight new rows instead of extending layout 9's
        // seven.
        partCount[10] = 8;
        parts[10][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[10][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};
        parts[10][2] = new float[]{0.1725f,0.325f,0.2225f,1.000f};
        parts[10][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[10][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[10][5] = new float[]{0.000f,0.125f,0.300f,0.1875f};
        parts[10][6] = new float[]{0.350f,0.325f,0.4250f,0.3875f};
        parts[10][7] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        spacingX[10]=0.1000f;
        spacingY[10]=0.1000f;

        startX[11] = 0.050f;
        startY[11] = 0.300f;
        endX[11] = 0.500f;
        endY[11] = 0.875f;
        // Layouts 11 to 14 start from layout 10's eight parts and append more. The shared rows are
        // written out again for each layout because every layout owns separate slot arrays.
        partCount[11] = 11;
        parts[11][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[11][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};
        parts[11][2] = new float[]{0.1725f,0.325f,0.2225f,1.000f};
        parts[11][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[11][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[11][5] = new float[]{0.000f,0.125f,0.300f,0.1875f};
        parts[11][6] = new float[]{0.350f,0.325f,0.4250f,0.3875f};
        parts[11][7] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[11][8] = new float[]{0.0975f,0.825f,0.1725f,0.8875f};
        parts[11][9] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[11][10] = new float[]{0.475f,0.425f,0.475f,0.4750f};
        spacingX[11]=0.1000f;
        spacingY[11]=0.1000f;

        startX[12] = 0.050f;
        startY[12] = 0.300f;
        // Layout 12 moves the end to (0.42, 0.785), which puts its frame between y 0.71 and 0.86
        // and between x about 0.3595 and 0.4805.
        endX[12] = 0.420f;
        endY[12] = 0.785f;
        partCount[12] = 12;
        parts[12][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[12][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};
        parts[12][2] = new float[]{0.1725f,0.325f,0.2225f,1.000f};
        parts[12][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[12][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[12][5] = new float[]{0.000f,0.125f,0.300f,0.1875f};
        parts[12][6] = new float[]{0.350f,0.325f,0.4250f,0.3875f};
        parts[12][7] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[12][8] = new float[]{0.0975f,0.825f,0.1725f,0.8875f};
        parts[12][9] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[12][10] = new float[]{0.475f,0.425f,0.475f,0.4750f};
        parts[12][11] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        spacingX[12]=0.1000f;
        spacingY[12]=0.1000f;

        startX[13] = 0.050f;
        startY[13] = 0.300f;
        endX[13] = 0.420f;
        endY[13] = 0.785f;
        partCount[13] = 12;
        parts[13][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[13][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};
        parts[13][2] = new float[]{0.1725f,0.325f,0.2225f,1.000f};
        parts[13][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[13][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[13][5] = new float[]{0.000f,0.175f,0.380f,0.2375f};
        parts[13][6] = new float[]{0.350f,0.325f,0.4250f,0.3875f};
        parts[13][7] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[13][8] = new float[]{0.0975f,0.825f,0.1725f,0.8875f};
        parts[13][9] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[13][10] = new float[]{0.475f,0.425f,0.475f,0.4750f};
        parts[13][11] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        spacingX[13]=0.1000f;
        spacingY[13]=0.1000f;

        // Layout 14 differs from layout 13 only in its start point, (0.12, 0.15); the end and all
        // twelve parts are the same.
        startX[14] = 0.120f;
        startY[14] = 0.150f;
        endX[14] = 0.420f;
        endY[14] = 0.785f;
        partCount[14] = 12;
        parts[14][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[14][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};
        parts[14][2] = new float[]{0.1725f,0.325f,0.2225f,1.000f};
        parts[14][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[14][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[14][5] = new float[]{0.000f,0.175f,0.380f,0.2375f};
        parts[14][6] = new float[]{0.350f,0.325f,0.4250f,0.3875f};
        parts[14][7] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[14][8] = new float[]{0.0975f,0.825f,0.1725f,0.8875f};
        parts[14][9] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[14][10] = new float[]{0.475f,0.425f,0.475f,0.4750f};
        parts[14][11] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        spacingX[14]=0.1000f;
        spacingY[14]=0.1000f;

        startX[15] = 0.120f;
        startY[15] = 0.150f;
        endX[15] = 0.420f;
        endY[15] = 0.785f;
        // Layout 15 has 14 authored parts, the most of any layout, so with the six appended slots
        // it uses all 20. A layout with 15 or more authored parts would make the final loop index
        // slot 20 and throw ArrayIndexOutOfBoundsException during construction.
        partCount[15] = 14;
        parts[15][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[15][1] = new float[]{0.300f,0.325f,0.350f,0.5875f};
        parts[15][2] = new float[]{0.1725f,0.325f,0.2225f,0.5875f};
        parts[15][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[15][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[15][5] = new float[]{0.000f,0.175f,0.380f,0.2375f};
        parts[15][6] = new float[]{0.350f,0.325f,0.4250f,0.3875f};
        parts[15][7] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[15][8] = new float[]{0.0975f,0.825f,0.1725f,0.8875f};
        parts[15][9] = new float[]{0.000f,0.675f,0.0625f,0.7375f};

        parts[15][10] = new float[]{0.475f,0.425f,0.475f,0.4750f};
        parts[15][11] = new float[]{0.350f,0.8625f,0.350f,0.9250f};
        parts[15][12] = new float[]{0.300f,0.6875f,0.350f,0.9250f};
        parts[15][13] = new float[]{0.1725f,0.6875f,0.2225f,1.000f};

        spacingX[15]=0.1000f;
        spacingY[15]=0.1000f;

        startX[16] = 0.120f;
        startY[16] = 0.150f;
        endX[16] = 0.420f;
        endY[16] = 0.785f;
        // Layout 16 drops back to 9 parts, so its appended slots are 9 to 14 and slots 15 to 19
        // keep their -1 fill.
        partCount[16] = 9;
        parts[16][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[16][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};
        parts[16][2] = new float[]{0.1225f,0.325f,0.1725f,0.9250f};

        parts[16][3] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[16][4] = new float[]{0.000f,0.175f,0.380f,0.2375f};
        parts[16][5] = new float[]{0.350f,0.325f,0.4250f,0.3875f};
        parts[16][6] = new float[]{0.4750f,0.425f,0.475f,0.4750f};
        parts[16][7] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        parts[16][8] = new float[]{0.1725f,0.8625f,0.300f,0.9250f};

        spacingX[16]=0.1000f;
        spacingY[16]=0.1000f;

        startX[17] = 0.120f;
        startY[17] = 0.150f;
        endX[17] = 0.420f;
        endY[17] = 0.785f;
        partCount[17] = 11;
        parts[17][0] = new float[]{0.300f,0.000f,0.350f,0.1250f};
        parts[17][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};

        parts[17][2] = new float[]{0.1225f,0.325f,0.1725f,0.9250f};
        parts[17][3] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[17][4] = new float[]{0.000f,0.175f,0.380f,0.2375f};

        parts[17][5] = new float[]{0.350f,0.325f,0.4250f,0.3875f};
        parts[17][6] = new float[]{0.4750f,0.425f,0.475f,0.4750f};

        parts[17][7] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        parts[17][8] = new float[]{0.1725f,0.8625f,0.300f,0.9250f};
        parts[17][9] = new float[]{0.1725f,0.6625f,0.240f,0.725f};
        parts[17][10] = new float[]{0.240f,0.4625f,0.300f,0.5250f};

        spacingX[17]=0.1000f;
        spacingY[17]=0.1000f;

        // Layout 18 reuses layout 7's start (0.05, 0.3) and end (0.5, 0.875), with spacing 0.092.
        startX[18] = 0.050f;
        startY[18] = 0.300f;
        endX[18] = 0.500f;
        endY[18] = 0.875f;
        partCount[18] = 6;
        parts[18][0] = new float[]{0.300f,0.000f,0.350f,0.5375f};
        parts[18][1] = new float[]{0.210f,0.625f,0.485f,0.6875f};
        parts[18][2] = new float[]{0.300f,0.6875f,0.350f,1.000f};
        parts[18][3] = new float[]{0.000f,0.325f,0.225f,0.3875f};
        parts[18][4] = new float[]{0.750f,0.475f,1.000f,0.5375f};
        parts[18][5] = new float[]{0.160f,0.475f,0.300f,0.5375f};
        spacingX[18]=0.092f;
        spacingY[18]=0.092f;

        startX[19] = 0.050f;
        startY[19] = 0.300f;
        endX[19] = 0.420f;
        endY[19] = 0.785f;
        partCount[19] = 12;
        parts[19][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[19][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};
        parts[19][2] = new float[]{0.1725f,0.1875f,0.2225f,0.8125f};
        parts[19][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[19][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[19][5] = new float[]{0.000f,0.125f,0.300f,0.1875f};
        parts[19][6] = new float[]{0.350f,0.325f,0.4250f,0.3875f};
        parts[19][7] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[19][8] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[19][9] = new float[]{0.475f,0.425f,0.475f,0.4750f};
        parts[19][10] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        parts[19][11] = new float[]{0.1725f,0.8875f,0.2225f,1.000f};
        spacingX[19]=0.1000f;
        spacingY[19]=0.1000f;

        startX[20] = 0.050f;
        startY[20] = 0.300f;
        endX[20] = 0.420f;
        // Layout 20 lowers the end to y 0.4475, putting its frame between y 0.3725 and 0.5225.
        endY[20] = 0.4475f;
        partCount[20] = 10;
        parts[20][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[20][1] = new float[]{0.300f,0.525f,0.350f,0.9250f};
        parts[20][2] = new float[]{0.1725f,0.1875f,0.2225f,0.8125f};
        parts[20][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[20][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[20][5] = new float[]{0.000f,0.125f,0.300f,0.1875f};
        parts[20][6] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[20][7] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[20][8] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        parts[20][9] = new float[]{0.1725f,0.8875f,0.2225f,1.0000f};
        spacingX[20]=0.1000f;
        spacingY[20]=0.1000f;

        startX[21] = 0.050f;
        startY[21] = 0.300f;
        endX[21] = 0.490f;
        endY[21] = 0.4475f;
        partCount[21] = 11;
        parts[21][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[21][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};
        parts[21][2] = new float[]{0.1725f,0.1875f,0.2225f,0.8125f};
        parts[21][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[21][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[21][5] = new float[]{0.000f,0.125f,0.300f,0.1875f};
        parts[21][6] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[21][7] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[21][8] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        parts[21][9] = new float[]{0.1725f,0.8875f,0.2225f,1.0000f};
        parts[21][10] = new float[]{0.350f,0.3250f,0.425f,0.3875f};
        spacingX[21]=0.1000f;
        spacingY[21]=0.1000f;

        startX[22] = 0.050f;
        startY[22] = 0.300f;
        endX[22] = 0.420f;
        endY[22] = 0.4475f;
        partCount[22] = 10;
        parts[22][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[22][1] = new float[]{0.300f,0.325f,0.350f,0.9250f};
        parts[22][2] = new float[]{0.1725f,0.1875f,0.2225f,0.8125f};
        parts[22][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[22][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[22][5] = new float[]{0.000f,0.125f,0.300f,0.1875f};
        parts[22][6] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[22][7] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[22][8] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        parts[22][9] = new float[]{0.1725f,0.8875f,0.2225f,1.0000f};
        spacingX[22]=0.1000f;
        spacingY[22]=0.1000f;

        startX[23] = 0.050f;
        startY[23] = 0.300f;
        endX[23] = 0.420f;
        endY[23] = 0.4475f;
        partCount[23] = 11;
        parts[23][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[23][1] = new float[]{0.300f,0.275f,0.350f,0.9250f};
        parts[23][2] = new float[]{0.1725f,0.1875f,0.2225f,0.8125f};
        parts[23][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[23][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[23][5] = new float[]{0.000f,0.125f,0.300f,0.1875f};
        parts[23][6] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[23][7] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[23][8] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        parts[23][9] = new float[]{0.1725f,0.8875f,0.2225f,1.0000f};
        parts[23][10] = new float[]{0.350f,0.2750f,0.400f,0.3375f};
        spacingX[23]=0.1000f;
        spacingY[23]=0.1000f;

        startX[24] = 0.050f;
        startY[24] = 0.300f;
        endX[24] = 0.420f;
        endY[24] = 0.4475f;
        partCount[24] = 11;
        parts[24][0] = new float[]{0.300f,0.000f,0.350f,0.125f};
        parts[24][1] = new float[]{0.300f,0.275f,0.350f,0.9250f};
        parts[24][2] = new float[]{0.1725f,0.1875f,0.2225f,0.4250f};
        parts[24][3] = new float[]{0.000f,0.325f,0.0625f,0.3875f};
        parts[24][4] = new float[]{0.350f,0.525f,0.350f,0.5875f};
        parts[24][5] = new float[]{0.000f,0.125f,0.300f,0.1875f};
        parts[24][6] = new float[]{0.0975f,0.525f,0.1725f,0.5875f};
        parts[24][7] = new float[]{0.000f,0.675f,0.0625f,0.7375f};
        parts[24][8] = new float[]{0.350f,0.8625f,0.475f,0.9250f};
        parts[24][9] = new float[]{0.1725f,0.5250f,0.2225f,1.0000f};
        parts[24][10] = new float[]{0.350f,0.2750f,0.400f,0.3375f};
        spacingX[24]=0.1000f;
        spacingY[24]=0.1000f;

        startX[25] = 0.050f;
        // Layout 25 starts at y 0.65 and shifts the end to x 0.47; its frame then spans x about
        // 0.4095 to 0.5305.
        startY[25] = 0.650f;
        endX[25] = 0.470f;
        endY[25] = 0.4475f;
        partCount[25] = 10;
        parts[25][0] = new float[]{0.350f,0.000f,0.400f,0.1250f};
        parts[25][1] = new float[]{0.350f,0.275f,0.400f,0.9250f};
        parts[25][2] = new float[]{0.1225f,0.1875f,0.1725f,0.4250f};
        parts[25][3] = new float[]{0.1225f,0.5250f,0.1725f,1.0000f};
        parts[25][4] = new float[]{0.2325f,0.1875f,0.2825f,0.6250f};
        parts[25][5] = new float[]{0.2325f,0.725f,0.2825f,1.0000f};
        parts[25][6] = new float[]{0.400f,0.525f,0.400f,0.5875f};
        parts[25][7] = new float[]{0.000f,0.120f,0.300f,0.1875f};
        parts[25][8] = new float[]{0.000f,0.675f,0.0625f,0.7375f};

        parts[25][9] = new float[]{0.400f,0.275f,0.450f,0.3375f};
        spacingX[25]=0.1000f;
        spacingY[25]=0.1000f;

        // Layout 26 keeps layout 25's end but starts at y 0.98, with nine parts instead of ten.
        startX[26] = 0.050f;
        startY[26] = 0.980f;
        endX[26] = 0.470f;
        endY[26] = 0.4475f;
        partCount[26] = 9;
        parts[26][0] = new float[]{0.350f,0.000f,0.400f,0.1250f};
        parts[26][1] = new float[]{0.350f,0.275f,0.400f,0.9250f};
        parts[26][2] = new float[]{0.1225f,0.1875f,0.1725f,0.6250f};
        parts[26][3] = new float[]{0.1225f,0.7250f,0.1725f,1.0000f};
        parts[26][4] = new float[]{0.2325f,0.1875f,0.2825f,0.3250f};
        parts[26][5] = new float[]{0.2325f,0.4250f,0.2825f,1.0000f};
        parts[26][6] = new float[]{0.400f,0.525f,0.400f,0.5875f};
        parts[26][7] = new float[]{0.000f,0.120f,0.300f,0.1875f};
        parts[26][8] = new float[]{0.400f,0.275f,0.450f,0.3375f};
        spacingX[26]=0.1000f;
        spacingY[26]=0.1000f;

        // Layout 27 starts at x 0.2025, in the gap between the parts ending at x 0.1725 and
        // starting at x 0.2325.
        startX[27] = 0.2025f;
        startY[27] = 0.980f;
        endX[27] = 0.470f;
        endY[27] = 0.4475f;
        partCount[27] = 8;
        parts[27][0] = new float[]{0.1225f,0.2825f,0.1725f,0.6250f};
        parts[27][1] = new float[]{0.1225f,0.7250f,0.1725f,1.0000f};
        parts[27][2] = new float[]{0.2325f,0.2825f,0.2825f,0.5250f};
        parts[27][3] = new float[]{0.350f,0.2325f,0.400f,0.5250f};
        parts[27][4] = new float[]{0.350f,0.7250f,0.400f,1.0000f};
        parts[27][5] = new float[]{0.000f,0.100f,0.000f,0.1500f};
        parts[27][6] = new float[]{0.1225f,0.2325f,0.2825f,0.2825f};
        parts[27][7] = new float[]{0.2325f,0.5250f,0.2325f,0.5750f};
        spacingX[27]=0.1000f;
        spacingY[27]=0.1000f;

        // Layout 28 puts start and end at the same x, 0.47, separated only in y: 0.98 against
        // 0.4475.
        startX[28] = 0.470f;
        startY[28] = 0.980f;
        endX[28] = 0.470f;
        endY[28] = 0.4475f;
        partCount[28] = 9;
        parts[28][0] = new float[]{0.1225f,0.2825f,0.1725f,0.6250f};
        parts[28][1] = new float[]{0.1225f,0.7250f,0.1725f,1.0000f};
        parts[28][2] = new float[]{0.2325f,0.2825f,0.2825f,0.5250f};
        parts[28][3] = new float[]{0.2325f,0.7250f,0.2825f,1.0000f};
        parts[28][4] = new float[]{0.350f,0.2325f,0.400f,0.5250f};
        parts[28][5] = new float[]{0.350f,0.7250f,0.400f,1.0000f};
        parts[28][6] = new float[]{0.000f,0.100f,0.000f,0.1500f};
        parts[28][7] = new float[]{0.1225f,0.2325f,0.2825f,0.2825f};
        parts[28][8] = new float[]{0.2325f,0.5250f,0.2325f,0.5750f};
        spacingX[28]=0.1000f;
        spacingY[28]=0.1000f;

        startX[29] = 0.470f;
        startY[29] = 0.980f;
        endX[29] = 0.470f;
        endY[29] = 0.4475f;
        partCount[29] = 9;
        parts[29][0] = new float[]{0.1225f,0.2825f,0.1725f,0.4250f};
        parts[29][1] = new float[]{0.1225f,0.5250f,0.1725f,1.0000f};
        parts[29][2] = new float[]{0.2325f,0.2825f,0.2825f,0.5250f};
        parts[29][3] = new float[]{0.2325f,0.7250f,0.2825f,1.0000f};
        parts[29][4] = new float[]{0.350f,0.2325f,0.400f,0.5250f};
        parts[29][5] = new float[]{0.350f,0.6500f,0.400f,1.0000f};
        parts[29][6] = new float[]{0.000f,0.100f,0.000f,0.1500f};
        parts[29][7] = new float[]{0.1225f,0.2325f,0.2825f,0.2825f};
        parts[29][8] = new float[]{0.2325f,0.5250f,0.2325f,0.5750f};
        spacingX[29]=0.1000f;
        spacingY[29]=0.1000f;

        // Layout 30 moves both points inward: start (0.26, 0.98), end (0.39, 0.525), with seven
        // parts.
        startX[30] = 0.260f;
        startY[30] = 0.980f;
        endX[30] = 0.390f;
        endY[30] = 0.5250f;
        partCount[30] = 7;
        parts[30][0] = new float[]{0.160f,0.190f,0.380f,0.2400f};
        parts[30][1] = new float[]{0.400f,0.325f,0.400f,0.3750f};
        parts[30][2] = new float[]{0.0000f,0.3750f,0.1300f,0.4250f};
        parts[30][3] = new float[]{0.320f,0.6000f,0.320f,0.6500f};
        parts[30][4] = new float[]{0.0000f,0.7600f,0.1300f,0.8100f};
        parts[30][5] = new float[]{0.400f,0.7600f,0.400f,0.8100f};
        parts[30][6] = new float[]{0.2700f,0.2400f,0.320f,0.9000f};
        spacingX[30]=0.1000f;
        spacingY[30]=0.1000f;

        startX[31] = 0.515f;
        startY[31] = 0.285f;
        endX[31] = 0.115f;
        // Layout 31 ends at (0.115, 0.925). Its frame's closing segment lands at y 1.0, and its
        // left strip starts at x about 0.0545, right of the left wall's inner edge at 0.025.
        endY[31] = 0.9250f;
        partCount[31] = 11;
        parts[31][0] = new float[]{0.335f,0.305f,0.335f,0.3550f};
        parts[31][1] = new float[]{0.135f,0.450f,0.135f,0.5000f};
        parts[31][2] = new float[]{0.0000f,0.600f,0.400f,0.6500f};
        parts[31][3] = new float[]{0.310f,0.7500f,0.310f,0.8000f};
        parts[31][4] = new float[]{0.1000f,0.6500f,0.1500f,0.7250f};
        parts[31][5] = new float[]{0.135f,0.0000f,0.185f,0.3000f};
        parts[31][6] = new float[]{0.135f,0.4000f,0.185f,0.4500f};
        parts[31][7] = new float[]{0.135f,0.5000f,0.185f,0.5250f};
        parts[31][8] = new float[]{0.260f,0.7250f,0.310f,0.8250f};
        parts[31][9] = new float[]{0.335f,0.255f,0.385f,0.3050f};
        parts[31][10] = new float[]{0.400f,0.575f,0.450f,0.6750f};
        spacingX[31]=0.1000f;
        spacingY[31]=0.1000f;

        // Layout 32 starts at (0.06, 0.605) and ends at (0.115, 0.875), both near the left side.
        startX[32] = 0.060f;
        startY[32] = 0.605f;
        endX[32] = 0.115f;
        endY[32] = 0.875f;
        partCount[32] = 8;
        parts[32][0] = new float[]{0.280f,0.200f,0.330f,0.8250f};
        parts[32][1] = new float[]{0.400f,0.275f,0.450f,0.3250f};
        parts[32][2] = new float[]{0.405f,0.500f,0.455f,0.6250f};
        parts[32][3] = new float[]{0.435f,0.750f,0.485f,0.8250f};
        parts[32][4] = new float[]{0.280f,0.825f,0.485f,0.8750f};
        parts[32][5] = new float[]{0.330f,0.625f,0.455f,0.6750f};
        parts[32][6] = new float[]{0.000f,0.625f,0.280f,0.6750f};
        parts[32][7] = new float[]{0.400f,0.325f,0.400f,0.3750f};
        spacingX[32]=0.1000f;
        spacingY[32]=0.1000f;

        startX[33] = 0.080f;
        startY[33] = 0.260f;
        endX[33] = 0.510f;
        endY[33] = 0.3750f;
        partCount[33] = 7;
        parts[33][0] = new float[]{0.250f,0.000f,0.300f,0.5000f};
        parts[33][1] = new float[]{0.400f,0.770f,0.450f,1.0000f};
        parts[33][2] = new float[]{0.250f,0.700f,0.300f,1.0000f};
        parts[33][3] = new float[]{0.100f,0.770f,0.150f,1.0000f};
        parts[33][4] = new float[]{0.450f,0.450f,0.450f,0.5000f};
        parts[33][5] = new float[]{0.200f,0.500f,0.350f,0.5500f};
        parts[33][6] = new float[]{0.000f,0.280f,0.160f,0.3300f};
        spacingX[33]=0.1000f;
        spacingY[33]=0.1000f;

        startX[34] = 0.400f;
        startY[34] = 0.980f;
        endX[34] = 0.480f;
        endY[34] = 0.4750f;
        partCount[34] = 5;
        parts[34][0] = new float[]{0.0000f,0.5500f,0.240f,0.6000f};
        parts[34][1] = new float[]{0.320f,0.5500f,0.320f,0.6000f};
        parts[34][2] = new float[]{0.150f,0.7000f,0.350f,0.7500f};
        parts[34][3] = new float[]{0.0000f,0.8500f,0.190f,0.9000f};
        parts[34][4] = new float[]{0.310f,0.8500f,0.310f,0.9000f};
        spacingX[34]=0.1000f;
        spacingY[34]=0.1000f;

        startX[35] = 0.480f;
        startY[35] = 0.740f;
        endX[35] = 0.390f;
        endY[35] = 0.5250f;
        partCount[35] = 8;
        parts[35][0] = new float[]{0.160f,0.190f,0.380f,0.2400f};
        parts[35][1] = new float[]{0.400f,0.325f,0.400f,0.3750f};
        parts[35][2] = new float[]{0.0000f,0.3750f,0.1300f,0.4250f};
        parts[35][3] = new float[]{0.320f,0.6000f,0.320f,0.6500f};
        parts[35][4] = new float[]{0.0000f,0.7600f,0.1300f,0.8100f};
        parts[35][5] = new float[]{0.450f,0.7600f,0.450f,0.8100f};
        parts[35][6] = new float[]{0.2700f,0.2400f,0.320f,0.8500f};
        parts[35][7] = new float[]{0.2700f,0.9500f,0.320f,1.0000f};
        spacingX[35]=0.1000f;
        spacingY[35]=0.1000f;

        startX[36] = 0.115f;
        startY[36] = 0.980f;
        endX[36] = 0.400f;
        endY[36] = 0.3750f;
        partCount[36] = 9;
        parts[36][0] = new float[]{0.135f,0.450f,0.135f,0.5000f};
        parts[36][1] = new float[]{0.000f,0.600f,0.400f,0.6500f};
        parts[36][2] = new float[]{0.310f,0.750f,0.310f,0.8000f};
        parts[36][3] = new float[]{0.100f,0.650f,0.150f,0.7250f};
        parts[36][4] = new float[]{0.135f,0.000f,0.185f,0.3000f};
        parts[36][5] = new float[]{0.135f,0.400f,0.185f,0.4500f};
        parts[36][6] = new float[]{0.135f,0.500f,0.185f,0.5250f};
        parts[36][7] = new float[]{0.260f,0.725f,0.310f,0.8250f};
        parts[36][8] = new float[]{0.400f,0.575f,0.450f,0.6750f};
        spacingX[36]=0.1000f;
        spacingY[36]=0.1000f;

        startX[37] = 0.500f;
        startY[37] = 0.980f;
        endX[37] = 0.330f;
        // Layout 37 ends at a low y, 0.23, so its frame spans y 0.155 to 0.305.
        endY[37] = 0.230f;
        partCount[37] = 10;
        parts[37][0] = new float[]{0.285f,0.305f,0.285f,0.3550f};
        parts[37][1] = new float[]{0.135f,0.450f,0.135f,0.5000f};
        parts[37][2] = new float[]{0.000f,0.600f,0.400f,0.6500f};
        parts[37][3] = new float[]{0.310f,0.750f,0.310f,0.8000f};
        parts[37][4] = new float[]{0.100f,0.650f,0.150f,0.7250f};
        parts[37][5] = new float[]{0.135f,0.000f,0.185f,0.3000f};
        parts[37][6] = new float[]{0.135f,0.400f,0.185f,0.4500f};
        parts[37][7] = new float[]{0.135f,0.500f,0.185f,0.5250f};
        parts[37][8] = new float[]{0.260f,0.725f,0.310f,0.8250f};
        parts[37][9] = new float[]{0.400f,0.575f,0.450f,0.6750f};
        spacingX[37]=0.1000f;
        spacingY[37]=0.1000f;

        startX[38] = 0.220f;
        startY[38] = 0.480f;
        endX[38] = 0.510f;
        endY[38] = 0.3750f;
        partCount[38] = 7;
        parts[38][0] = new float[]{0.250f,0.0000f,0.300f,0.5000f};
        parts[38][1] = new float[]{0.400f,0.7700f,0.450f,1.0000f};
        parts[38][2] = new float[]{0.250f,0.5500f,0.300f,0.8500f};
        parts[38][3] = new float[]{0.100f,0.7700f,0.150f,1.0000f};
        parts[38][4] = new float[]{0.450f,0.4500f,0.450f,0.5000f};
        parts[38][5] = new float[]{0.100f,0.5000f,0.350f,0.5500f};
        parts[38][6] = new float[]{0.000f,0.2800f,0.160f,0.3300f};
        spacingX[38]=0.1000f;
        spacingY[38]=0.1000f;

        startX[39] = 0.220f;
        startY[39] = 0.580f;
        endX[39] = 0.090f;
        endY[39] = 0.3050f;
        partCount[39] = 7;
        parts[39][0] = new float[]{0.250f,0.3800f,0.300f,0.6000f};
        parts[39][1] = new float[]{0.400f,0.7700f,0.450f,1.0000f};
        parts[39][2] = new float[]{0.250f,0.6500f,0.300f,0.8500f};
        parts[39][3] = new float[]{0.100f,0.7700f,0.150f,1.0000f};
        parts[39][4] = new float[]{0.450f,0.4500f,0.450f,0.5000f};
        parts[39][5] = new float[]{0.100f,0.6000f,0.350f,0.6500f};
        parts[39][6] = new float[]{0.000f,0.3800f,0.250f,0.4300f};
        spacingX[39]=0.1000f;
        spacingY[39]=0.1000f;

        startX[40] = 0.470f;
        startY[40] = 0.980f;
        endX[40] = 0.275f;
        endY[40] = 0.5050f;
        partCount[40] = 7;
        parts[40][0] = new float[]{0.250f,0.1800f,0.400f,0.2300f};
        parts[40][1] = new float[]{0.200f,0.2800f,0.300f,0.3300f};
        parts[40][2] = new float[]{0.200f,0.5800f,0.200f,0.6300f};
        parts[40][3] = new float[]{0.200f,0.8300f,0.200f,0.8800f};
        parts[40][4] = new float[]{0.150f,0.2800f,0.200f,0.8800f};
        parts[40][5] = new float[]{0.250f,0.2300f,0.300f,0.2800f};
        parts[40][6] = new float[]{0.380f,0.3300f,0.430f,0.5800f};
        spacingX[40]=0.1000f;
        spacingY[40]=0.1000f;

        startX[41] = 0.400f;
        // Layout 41 starts at y 0.845 rather than the 0.98 used by layouts 40 and 42 to 44.
        startY[41] = 0.845f;
        endX[41] = 0.275f;
        endY[41] = 0.5050f;
        partCount[41] = 8;
        parts[41][0] = new float[]{0.250f,0.1800f,0.400f,0.2300f};
        parts[41][1] = new float[]{0.200f,0.2800f,0.300f,0.3300f};
        parts[41][2] = new float[]{0.200f,0.5800f,0.430f,0.6300f};
        parts[41][3] = new float[]{0.200f,0.7550f,0.200f,0.8050f};
        parts[41][4] = new float[]{0.200f,0.8650f,0.430f,0.9150f};
        parts[41][5] = new float[]{0.150f,0.2800f,0.200f,0.9150f};
        parts[41][6] = new float[]{0.250f,0.2300f,0.300f,0.2800f};
        parts[41][7] = new float[]{0.380f,0.3300f,0.430f,0.5800f};
        spacingX[41]=0.1000f;
        spacingY[41]=0.1000f;

        startX[42] = 0.470f;
        startY[42] = 0.980f;
        endX[42] = 0.275f;
        endY[42] = 0.5050f;
        partCount[42] = 8;
        parts[42][0] = new float[]{0.250f,0.1800f,0.400f,0.2300f};
        parts[42][1] = new float[]{0.200f,0.2800f,0.300f,0.3300f};
        parts[42][2] = new float[]{0.200f,0.5800f,0.430f,0.6300f};
        parts[42][3] = new float[]{0.200f,0.7550f,0.200f,0.8050f};
        parts[42][4] = new float[]{0.150f,0.2800f,0.200f,0.9150f};
        parts[42][5] = new float[]{0.250f,0.2300f,0.300f,0.2800f};
        parts[42][6] = new float[]{0.380f,0.3300f,0.430f,0.5800f};
        parts[42][7] = new float[]{0.300f,0.8900f,0.350f,1.0000f};
        spacingX[42]=0.1000f;
        spacingY[42]=0.1000f;

        startX[43] = 0.470f;
        startY[43] = 0.980f;
        endX[43] = 0.275f;
        endY[43] = 0.5050f;
        partCount[43] = 9;
        parts[43][0] = new float[]{0.275f,0.1800f,0.400f,0.2300f};
        parts[43][1] = new float[]{0.200f,0.2800f,0.325f,0.3300f};
        parts[43][2] = new float[]{0.200f,0.5800f,0.430f,0.6300f};
        parts[43][3] = new float[]{0.200f,0.7550f,0.200f,0.8050f};
        parts[43][4] = new float[]{0.150f,0.2800f,0.200f,0.8050f};
        parts[43][5] = new float[]{0.275f,0.2300f,0.325f,0.2800f};
        parts[43][6] = new float[]{0.380f,0.3300f,0.430f,0.5800f};
        parts[43][7] = new float[]{0.300f,0.8050f,0.350f,0.9200f};
        parts[43][8] = new float[]{0.150f,0.8750f,0.200f,1.0000f};
        spacingX[43]=0.1000f;
        spacingY[43]=0.1000f;

        startX[44] = 0.470f;
        startY[44] = 0.980f;
        endX[44] = 0.275f;
        endY[44] = 0.5050f;
        partCount[44] = 11;
        parts[44][0] = new float[]{0.275f,0.1800f,0.400f,0.2300f};
        parts[44][1] = new float[]{0.200f,0.2800f,0.325f,0.3300f};
        parts[44][2] = new float[]{0.200f,0.5800f,0.430f,0.6300f};
        parts[44][3] = new float[]{0.200f,0.7550f,0.200f,0.8050f};
        parts[44][4] = new float[]{0.000f,0.1000f,0.150f,0.1500f};
        parts[44][5] = new float[]{0.000f,0.5750f,0.050f,0.6250f};
        parts[44][6] = new float[]{0.150f,0.2800f,0.200f,0.8050f};
        parts[44][7] = new float[]{0.275f,0.2300f,0.325f,0.2800f};
        parts[44][8] = new float[]{0.380f,0.3300f,0.430f,0.5800f};
        parts[44][9] = new float[]{0.300f,0.8050f,0.350f,0.9200f};
        parts[44][10] = new float[]{0.150f,0.8750f,0.200f,1.0000f};
        spacingX[44]=0.1000f;
        spacingY[44]=0.1000f;

        startX[45] = 0.360f;
        startY[45] = 0.980f;
        endX[45] = 0.470f;
        endY[45] = 0.4475f;
        partCount[45] = 8;
        parts[45][0] = new float[]{0.1225f,0.2825f,0.1725f,0.5250f};
        parts[45][1] = new float[]{0.1225f,0.5750f,0.1725f,0.9200f};
        parts[45][2] = new float[]{0.2325f,0.7250f,0.2825f,1.000f};
        parts[45][3] = new float[]{0.0000f,0.1000f,0.0000f,0.1500f};
        parts[45][4] = new float[]{0.1225f,0.5250f,0.1225f,0.5750f};
        parts[45][5] = new float[]{0.2325f,0.6750f,0.4800f,0.7250f};
        parts[45][6] = new float[]{0.4000f,0.8250f,0.4500f,1.0000f};
        parts[45][7] = new float[]{0.2500f,0.1500f,0.3000f,0.4500f};
        spacingX[45]=0.1000f;
        spacingY[45]=0.1000f;

        startX[46] = 0.470f;
        startY[46] = 0.980f;
        endX[46] = 0.470f;
        endY[46] = 0.4475f;
        partCount[46] = 8;
        parts[46][0] = new float[]{0.1225f,0.2825f,0.1725f,0.5250f};
        parts[46][1] = new float[]{0.1225f,0.5750f,0.1725f,0.9200f};
        parts[46][2] = new float[]{0.2325f,0.2825f,0.2825f,0.5250f};
        parts[46][3] = new float[]{0.2325f,0.7250f,0.2825f,1.0000f};
        parts[46][4] = new float[]{0.3500f,0.2325f,0.4000f,0.5250f};
        parts[46][5] = new float[]{0.3500f,0.6500f,0.4000f,1.0000f};
        parts[46][6] = new float[]{0.0000f,0.1000f,0.0000f,0.1500f};
        parts[46][7] = new float[]{0.1225f,0.5250f,0.1225f,0.5750f};
        spacingX[46]=0.1000f;
        spacingY[46]=0.1000f;

        startX[47] = 0.400f;
        startY[47] = 0.980f;
        endX[47] = 0.480f;
        endY[47] = 0.4750f;
        partCount[47] = 8;
        parts[47][0] = new float[]{0.0000f,0.5500f,0.240f,0.6000f};
        parts[47][1] = new float[]{0.320f,0.5500f,0.320f,0.6000f};
        parts[47][2] = new float[]{0.150f,0.7000f,0.350f,0.7500f};
        parts[47][3] = new float[]{0.100f,0.8500f,0.190f,0.9000f};
        parts[47][4] = new float[]{0.310f,0.8500f,0.400f,0.9000f};
        parts[47][5] = new float[]{0.450f,0.8500f,0.450f,0.9000f};
        parts[47][6] = new float[]{0.320f,0.3000f,0.370f,0.5500f};
        parts[47][7] = new float[]{0.490f,0.3000f,0.490f,0.3500f};
        spacingX[47]=0.1000f;
        spacingY[47]=0.1000f;

        startX[48] = 0.400f;
        startY[48] = 0.980f;
        endX[48] = 0.280f;
        endY[48] = 0.4000f;
        partCount[48] = 6;
        parts[48][0] = new float[]{0.0000f,0.5500f,0.240f,0.6000f};
        parts[48][1] = new float[]{0.320f,0.5500f,0.320f,0.6000f};
        parts[48][2] = new float[]{0.150f,0.7000f,0.350f,0.7500f};
        parts[48][3] = new float[]{0.100f,0.8500f,0.190f,0.9000f};
        parts[48][4] = new float[]{0.310f,0.8500f,0.400f,0.9000f};
        parts[48][5] = new float[]{0.460f,0.8500f,0.460f,0.9000f};
        spacingX[48]=0.1000f;
        spacingY[48]=0.1000f;

        startX[49] = 0.400f;
        startY[49] = 0.980f;
        endX[49] = 0.280f;
        endY[49] = 0.4000f;
        partCount[49] = 8;
        parts[49][0] = new float[]{0.0000f,0.5500f,0.240f,0.6000f};
        parts[49][1] = new float[]{0.320f,0.5500f,0.320f,0.6000f};
        parts[49][2] = new float[]{0.150f,0.7000f,0.350f,0.7500f};
        parts[49][3] = new float[]{0.100f,0.8500f,0.190f,0.9000f};
        parts[49][4] = new float[]{0.310f,0.8500f,0.400f,0.9000f};
        parts[49][5] = new float[]{0.460f,0.8500f,0.460f,0.9000f};
        parts[49][6] = new float[]{0.080f,0.5000f,0.130f,0.5500f};
        parts[49][7] = new float[]{0.420f,0.4500f,0.480f,0.5500f};
        spacingX[49]=0.1000f;
        spacingY[49]=0.1000f;

        // Layout 50 starts at (0.35, 0.25) and ends at y 0.925. This swaps which point has the
        // larger y compared with layouts 40 to 49, whose starts lie at y 0.845 or above.
        startX[50] = 0.350f;
        startY[50] = 0.250f;
        endX[50] = 0.320f;
        endY[50] = 0.9250f;
        partCount[50] = 8;
        parts[50][0] = new float[]{0.2500f,0.2700f,0.250f,0.3200f};
        parts[50][1] = new float[]{0.0000f,0.4200f,0.400f,0.4700f};
        parts[50][2] = new float[]{0.2500f,0.5700f,0.450f,0.6200f};
        parts[50][3] = new float[]{0.2000f,0.2400f,0.250f,0.3500f};
        parts[50][4] = new float[]{0.400f,0.3900f,0.450f,0.4900f};
        parts[50][5] = new float[]{0.200f,0.5400f,0.250f,0.6500f};
        parts[50][6] = new float[]{0.200f,0.8000f,0.250f,1.0000f};
        parts[50][7] = new float[]{0.400f,0.6200f,0.450f,1.0000f};
        spacingX[50]=0.1000f;
        spacingY[50]=0.1000f;

        startX[51] = 0.350f;
        startY[51] = 0.250f;
        endX[51] = 0.320f;
        endY[51] = 0.9250f;
        partCount[51] = 8;
        parts[51][0] = new float[]{0.2500f,0.2700f,0.250f,0.3200f};
        parts[51][1] = new float[]{0.0000f,0.4200f,0.330f,0.4700f};
        parts[51][2] = new float[]{0.3800f,0.4200f,0.450f,0.4700f};
        parts[51][3] = new float[]{0.1500f,0.5700f,0.450f,0.6200f};
        parts[51][4] = new float[]{0.2000f,0.2400f,0.250f,0.3500f};
        parts[51][5] = new float[]{0.3300f,0.3900f,0.380f,0.5000f};
        parts[51][6] = new float[]{0.1000f,0.5400f,0.150f,0.9000f};
        parts[51][7] = new float[]{0.400f,0.6200f,0.450f,1.0000f};
        spacingX[51]=0.1000f;
        spacingY[51]=0.1000f;

        startX[52] = 0.120f;
        startY[52] = 0.830f;
        endX[52] = 0.280f;
        endY[52] = 0.4000f;
        partCount[52] = 7;
        parts[52][0] = new float[]{0.0000f,0.5500f,0.200f,0.6000f};
        parts[52][1] = new float[]{0.340f,0.5500f,0.340f,0.6000f};
        parts[52][2] = new float[]{0.200f,0.7000f,0.430f,0.7500f};
        parts[52][3] = new float[]{0.100f,0.8500f,0.230f,0.9000f};
        parts[52][4] = new float[]{0.3600f,0.8500f,0.360f,0.9000f};
        parts[52][5] = new float[]{0.150f,0.600f,0.200f,0.8500f};
        parts[52][6] = new float[]{0.420f,0.4500f,0.480f,0.5500f};
        spacingX[52]=0.1000f;
        spacingY[52]=0.1000f;

        startX[53] = 0.120f;
        startY[53] = 0.830f;
        endX[53] = 0.280f;
        endY[53] = 0.4000f;
        partCount[53] = 7;
        parts[53][0] = new float[]{0.0000f,0.5500f,0.220f,0.6000f};
        parts[53][1] = new float[]{0.320f,0.5500f,0.320f,0.6000f};
        parts[53][2] = new float[]{0.200f,0.7000f,0.450f,0.7500f};
        parts[53][3] = new float[]{0.100f,0.8500f,0.300f,0.9000f};
        parts[53][4] = new float[]{0.4600f,0.8500f,0.460f,0.9000f};
        parts[53][5] = new float[]{0.150f,0.600f,0.200f,0.8500f};
        parts[53][6] = new float[]{0.420f,0.4500f,0.480f,0.5500f};
        spacingX[53]=0.1000f;
        spacingY[53]=0.1000f;

        // Layout 54 starts at (0.07, 0.68) and ends at (0.46, 0.475), with nine parts.
        startX[54] = 0.070f;
        startY[54] = 0.680f;
        endX[54] = 0.460f;
        endY[54] = 0.4750f;
        partCount[54] = 9;
        parts[54][0] = new float[]{0.1500f,0.3000f,0.340f,0.3500f};
        parts[54][1] = new float[]{0.0000f,0.5500f,0.200f,0.6000f};
        parts[54][2] = new float[]{0.340f,0.5500f,0.340f,0.6000f};
        parts[54][3] = new float[]{0.200f,0.7000f,0.430f,0.7500f};
        parts[54][4] = new float[]{0.0000f,0.7000f,0.090f,0.7500f};
        parts[54][5] = new float[]{0.150f,0.8500f,0.230f,0.9000f};
        parts[54][6] = new float[]{0.360f,0.8500f,0.360f,0.9000f};
        parts[54][7] = new float[]{0.150f,0.600f,0.200f,0.8500f};
        parts[54][8] = new float[]{0.340f,0.3000f,0.390f,0.5500f};
        spacingX[54]=0.1000f;
        spacingY[54]=0.1000f;

        startX[55] = 0.510f;
        startY[55] = 0.290f;
        endX[55] = 0.320f;
        endY[55] = 0.6750f;
        partCount[55] = 8;
        startX[55] = 0.510f;
        startY[55] = 0.290f;
        endX[55] = 0.320f;
        endY[55] = 0.6750f;
        partCount[55] = 8;
        parts[55][0] = new float[]{0.300f,0.310f,0.300f,0.3600f};
        parts[55][1] = new float[]{0.150f,0.450f,0.400f,0.5000f};
        parts[55][2] = new float[]{0.000f,0.750f,0.100f,0.8000f};
        parts[55][3] = new float[]{0.250f,0.750f,0.400f,0.8000f};
        parts[55][4] = new float[]{0.100f,0.450f,0.150f,0.8000f};
        parts[55][5] = new float[]{0.200f,0.900f,0.250f,1.0000f};
        parts[55][6] = new float[]{0.400f,0.450f,0.450f,0.8000f};
        parts[55][7] = new float[]{0.400f,0.900f,0.450f,1.0000f};
        spacingX[55]=0.1000f;
        spacingY[55]=0.1000f;

        startX[56] = 0.510f;
        startY[56] = 0.290f;
        endX[56] = 0.320f;
        endY[56] = 0.6750f;
        partCount[56] = 9;
        // Layout 56 adds one part to layout 55's eight and moves the first part's x from 0.3 to
        // 0.18.
        parts[56][0] = new float[]{0.180f,0.310f,0.180f,0.3600f};
        parts[56][1] = new float[]{0.150f,0.450f,0.400f,0.5000f};
        parts[56][2] = new float[]{0.000f,0.750f,0.100f,0.8000f};
        parts[56][3] = new float[]{0.250f,0.750f,0.400f,0.8000f};
        parts[56][4] = new float[]{0.100f,0.450f,0.150f,0.8000f};
        parts[56][5] = new float[]{0.200f,0.900f,0.250f,1.0000f};
        parts[56][6] = new float[]{0.300f,0.220f,0.350f,0.3100f};
        parts[56][7] = new float[]{0.400f,0.450f,0.450f,0.8000f};
        parts[56][8] = new float[]{0.400f,0.900f,0.450f,1.0000f};
        spacingX[56]=0.1000f;
        spacingY[56]=0.1000f;

        startX[57] = 0.370f;
        startY[57] = 0.290f;
        endX[57] = 0.320f;
        endY[57] = 0.6750f;
        partCount[57] = 11;
        parts[57][0] = new float[]{0.300f,0.170f,0.420f,0.2200f};
        parts[57][1] = new float[]{0.180f,0.310f,0.180f,0.3600f};
        parts[57][2] = new float[]{0.150f,0.450f,0.400f,0.5000f};
        parts[57][3] = new float[]{0.510f,0.600f,0.510f,0.6500f};
        parts[57][4] = new float[]{0.000f,0.750f,0.100f,0.8000f};
        parts[57][5] = new float[]{0.250f,0.750f,0.400f,0.8000f};
        parts[57][6] = new float[]{0.100f,0.450f,0.150f,0.8000f};
        parts[57][7] = new float[]{0.200f,0.900f,0.250f,1.0000f};
        parts[57][8] = new float[]{0.300f,0.220f,0.350f,0.3100f};
        parts[57][9] = new float[]{0.400f,0.450f,0.450f,0.8000f};
        parts[57][10] = new float[]{0.400f,0.900f,0.450f,1.0000f};
        spacingX[57]=0.1000f;
        spacingY[57]=0.1000f;

        startX[58] = 0.370f;
        startY[58] = 0.290f;
        endX[58] = 0.320f;
        endY[58] = 0.6750f;
        partCount[58] = 11;
        parts[58][0] = new float[]{0.300f,0.170f,0.420f,0.2200f};
        parts[58][1] = new float[]{0.180f,0.310f,0.180f,0.3600f};
        parts[58][2] = new float[]{0.150f,0.450f,0.400f,0.5000f};
        parts[58][3] = new float[]{0.510f,0.600f,0.510f,0.6500f};
        parts[58][4] = new float[]{0.000f,0.550f,0.100f,0.6000f};
        parts[58][5] = new float[]{0.150f,0.750f,0.400f,0.8000f};
        parts[58][6] = new float[]{0.100f,0.450f,0.150f,0.6000f};
        parts[58][7] = new float[]{0.200f,0.900f,0.250f,1.0000f};
        parts[58][8] = new float[]{0.300f,0.220f,0.350f,0.3100f};
        parts[58][9] = new float[]{0.400f,0.450f,0.450f,0.8000f};
        parts[58][10] = new float[]{0.400f,0.900f,0.450f,1.0000f};
        spacingX[58]=0.1000f;
        spacingY[58]=0.1000f;

        // Layout 59 is the last authored one and serves levels 118 and 119; clamping stops the
        // index here, since 119 / 2 = 59.
        startX[59] = 0.350f;
        startY[59] = 0.980f;
        endX[59] = 0.480f;
        endY[59] = 0.4750f;
        partCount[59] = 7;
        parts[59][0] = new float[]{0.2000f,0.3000f,0.370f,0.3500f};
        parts[59][1] = new float[]{0.0000f,0.5500f,0.240f,0.6000f};
        parts[59][2] = new float[]{0.320f,0.5500f,0.320f,0.6000f};
        parts[59][3] = new float[]{0.150f,0.7000f,0.350f,0.7500f};
        parts[59][4] = new float[]{0.0000f,0.8500f,0.190f,0.9000f};
        parts[59][5] = new float[]{0.310f,0.8500f,0.310f,0.9000f};
        parts[59][6] = new float[]{0.320f,0.3500f,0.370f,0.5500f};
        spacingX[59]=0.1000f;
        spacingY[59]=0.1000f;

        // Finishes every one of the 120 layout slots, authored or not. For a slot with no authored
        // data, partCount goes from 0 to 6 and the frame is built around the default end point (0,
        // 0).
        for (int i = 0; i < 120; i++) {
            // Append the top, left and right border walls
            float walls[][] = {
                    new float[]{0.0f, 0.000f, 1.0000f, 0.0125f},
                    new float[]{0.0f, 0.000f, 0.0250f, 1.0000f},
                    new float[]{0.9750f, 0.000f, 1.0000f, 1.0000f},
            };
            // Claims three slots at the current end of the layout; layout 0 goes from 1 to 4 here,
            // with the walls landing in slots 1, 2 and 3.
            partCount[i] += 3;
            // A fresh 3-by-4 array is built on each pass, so no frame values carry over between
            // layouts.
            float[][] frame =
                    new float[3][4];
            // Copies the border walls into the three slots just claimed, partCount − 3 to
            // partCount − 1. The offset i1 − (partCount − 3) maps those slots onto rows 0 to 2 of
            // walls.
            for (int i1 = partCount[i] - 3; i1 < partCount[i]; i1++) {
                for (int j1 = 0; j1 < 4; j1++) {
                    // Writes into the slot's existing array. For slots past the authored ones,
                    // that is the -1-filled array from the initial fill, now overwritten.
                    parts[i][i1][j1] = walls[i1 - (partCount[i] - 3)][j1];
                }
            }
            // Append the three segments framing the end position
            frame[0][0] = endX[i] - (glassSize * 0.80729f
                    * 0.90f) / 2.0f;
            // Row 0 is the frame's closing segment. Both of its y values are endY + glassSize / 2,
            // and its x values are endX ∓ glassSize × 0.80729 × 0.90 / 2. For layout 0 that is a
            // zero-height span from x about 0.4455 to 0.5545 at y 0.95.
            frame[0][1] = endY[i] + (glassSize * 1.0f) / 2.0f;
            frame[0][2] = endX[i] + (glassSize * 0.80729f
                    * 0.90f) / 2.0f;
            frame[0][3] = endY[i] + (glassSize * 1.0f) / 2.0f;
            // Row 1 is the left strip. Its x runs from endX − glassSize × 0.80729 / 2 to the inner
            // edge used by row 0, and its y from endY − 0.075 to endY + 0.075. Layout 0 gives x
            // 0.4395 to 0.4455 and y 0.8 to 0.95, a strip about 0.006 wide.
            frame[1][0] = endX[i] - (glassSize * 0.80729f) / 2.0f;
            frame[1][1] = endY[i] - (glassSize * 1.0f) / 2.0f;
            frame[1][2] = endX[i] - (glassSize * 0.80729f
                    * 0.90f) / 2.0f;
            frame[1][3] = endY[i] + (glassSize * 1.0f) / 2.0f;
            // Row 2 mirrors row 1 on the right: for layout 0, x from the inner edge at about
            // 0.5545 to the outer edge at about 0.5605, over the same y range.
            frame[2][0] = endX[i] + (glassSize * 0.80729f
                    * 0.90f) / 2.0f;
            frame[2][1] = endY[i] - (glassSize * 1.0f) / 2.0f;
            frame[2][2] = endX[i] + (glassSize * 0.80729f) / 2.0f;
            frame[2][3] = endY[i] + (glassSize * 1.0f) / 2.0f;
            // Second claim of three slots; layout 0 now ends at 7, with the frame in slots 4, 5
            // and 6. The walls must be copied before this increment, because both copies address
            // their slots relative to the current partCount.
            partCount[i] += 3;
            // Copies the three frame rows into the newly claimed slots, using the same offset
            // mapping as the wall copy.
            for (int i1 = partCount[i] - 3; i1 < partCount[i]; i1++) {
                for (int j1 = 0; j1 < 4; j1++) {
                    parts[i][i1][j1] = frame[i1 - (partCount[i] - 3)][j1];
                }
            }
            // Scales spacing in place once per construction; layout 9's 0.1 becomes 0.06. A second
            // run over the same object would give 0.036.
            spacingX[i] *= 0.60f;
            spacingY[i] *= 0.60f;
        }
    }

    // Keeps the level in range; two consecutive levels share one layout (level / 2)
    private void clampLevel() {
        // Negative levels become 0, so setLevel(-5) followed by any clamping getter leaves level
        // at 0 and reads layout 0.
        if (level < 0) {
            level = 0;
        }
        // 120 and above become 119, which maps to layout 59. The clamp writes back to the field,
        // so getLevel afterward returns 119, not the value passed to setLevel.
        if (level >= 120) {
            level = 119;
        }
    }

    /**
     * Returns one value of one part of the current level's layout. iPart should be below
     * getPartCount(); slots from there up to 19 read -1. An iPart outside 0 to 19 or an iCoord
     * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public float getPart(int iPart, int iCoord) {
        clampLevel();
        // Level 7 reads layout 3, the same as level 6, because integer division drops the
        // remainder.
        return parts[level/2][iPart][iCoord];
    }

    /**
     * Stores the value without checks; it does not change any coordinate returned by this class.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Accepts any int. Out-of-range values are kept until a getter calls clampLevel, so
     * setLevel(200) then getLevel() returns 200.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Changes only the stored flag; applyMusicOn is the variant that also passes the value to
     * LevelSelectorActivity.
     */
    public void setMusicOn(boolean musicOn) {
        this.musicOn = musicOn;
    }

    public float getScale() {
        return scale;
    }

    /**
     * No range check; getLimit returns exactly this value.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Stores the flag first and then hands it to LevelSelectorActivity's shared object, so the
     * field is already updated even if that call fails.
     */
    public void applyMusicOn(boolean musicOn) {
        this.musicOn = musicOn;
        LevelSelectorActivity.getInstance().setSoundOn (musicOn);
    }

    /**
     * Reports the stored flag, whichever of setMusicOn or applyMusicOn wrote it last.
     */
    public boolean isMusicOn() {

        return musicOn;
    }

    /**
     * No clamping here, so the value may lie outside 0 to 119 until a layout getter has run; after
     * one has, it holds the clamped value.
     */
    public int getLevel() {
         return level;
    }

    /**
     * Clamps, then reads the start x of layout level / 2; getStartY, getEndX and getEndY below
     * follow the same two steps on their own arrays.
     */
    public float getStartX() {
        clampLevel();
        return startX[level/2];
    }

    public float getStartY() {
        clampLevel();
        return startY[level/2];
    }

    public float getEndX() {
        clampLevel();
        return endX[level/2];
    }

    public float getEndY() {
        clampLevel();
        return endY[level/2];
    }

    /**
     * The count includes the six appended slots, so it is 7 for levels 0 and 1 and 20 for levels
     * 30 and 31.
     */
    public int getPartCount() {
        clampLevel();
        return partCount[level/2];
    }

    /**
     * Returns the 0.6-scaled spacing, for example 0.06 for levels 18 and 19, whose layout 9 was
     * authored with 0.1.
     */
    public float getSpacingX () {
        clampLevel();
        return spacingX[level/2];
    }

    public float getSpacingY () {
        clampLevel();
        return spacingY[level/2];
    }

    public int getMaxAttempts() {
        // Called only for its side effect on level; maxAttempts itself does not depend on it.
        clampLevel();
        return maxAttempts;
    }

    /**
     * Returns the fixed 0.15 that initData used for every layout's end frame.
     */
    public float getGlassSize() {
        return glassSize;
    }

    public float getBallSize() {
        return ballSize;
    }

    public float getPauseSize() {
        return pauseSize;
    }

    /**
     * Fixed 0.0125 for every level, the same figure as the top wall's thickness.
     */
    public float getBrickHeight() {
        return brickHeight;
    }

    public float getBrickWidth() {
        return brickWidth;
    }

    /**
     * The current limit, 50 until setLimit changes it.
     */
    public int getLimit() {
        return limit;
    }
}
