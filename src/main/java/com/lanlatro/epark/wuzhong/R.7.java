package com.lanlatro.epark.wuzhong;

@SuppressWarnings("unused")
public final class R {

    public static final class dimen {
        /* items in order:
            dimen._1265px_in720p
            dimen._1266px_in720p
            dimen._1267px_in720p
            dimen._1268px_in720p
            dimen._1269px_in720p
            dimen._126px_in720p
            dimen._1270px_in720p
            dimen._1271px_in720p
            dimen._1272px_in720p
            dimen._1273px_in720p
            dimen._1274px_in720p
            dimen._1275px_in720p
            dimen._1276px_in720p
            dimen._1277px_in720p
            dimen._1278px_in720p
            dimen._1279px_in720p
            dimen._127px_in720p
            dimen._1280px_in720p
            dimen._128px_in720p
            dimen._129px_in720p
            dimen._12px_in720p
            dimen._130px_in720p
            dimen._131px_in720p
            dimen._132px_in720p
            dimen._133px_in720p
            dimen._134px_in720p
            dimen._135px_in720p
            dimen._136px_in720p
            dimen._137px_in720p
            dimen._138px_in720p
            dimen._139px_in720p
            dimen._13px_in720p
            dimen._140px_in720p
            dimen._141px_in720p
            dimen._142px_in720p
            dimen._143px_in720p
            dimen._144px_in720p
            dimen._145px_in720p
            dimen._146px_in720p
            dimen._147px_in720p
            dimen._148px_in720p
            dimen._149px_in720p
            dimen._14px_in720p
            dimen._150px_in720p
            dimen._151px_in720p
            dimen._1520px_in720p
            dimen._152px_in720p
            dimen._153px_in720p
            dimen._154px_in720p
            dimen._155px_in720p
            dimen._156px_in720p
            dimen._157px_in720p
            dimen._158px_in720p
            dimen._159px_in720p
            dimen._15px_in720p
            dimen._160px_in720p
            dimen._161px_in720p
            dimen._162px_in720p
            dimen._163px_in720p
            dimen._164px_in720p
            dimen._165px_in720p
            dimen._166px_in720p
            dimen._167px_in720p
            dimen._168px_in720p
            dimen._169px_in720p
            dimen._16px_in720p
            dimen._170px_in720p
            dimen._171px_in720p
            dimen._172px_in720p
            dimen._173px_in720p
            dimen._174px_in720p
            dimen._175px_in720p
            dimen._176px_in720p
            dimen._177px_in720p
            dimen._178px_in720p
            dimen._179px_in720p
            dimen._17px_in720p
            dimen._180px_in720p
            dimen._181px_in720p
            dimen._182px_in720p
            dimen._183px_in720p
            dimen._184px_in720p
            dimen._185px_in720p
            dimen._186px_in720p
            dimen._187px_in720p
            dimen._188px_in720p
            dimen._189px_in720p
            dimen._18px_in720p
            dimen._190px_in720p
            dimen._191px_in720p
            dimen._192px_in720p
            dimen._193px_in720p
            dimen._194px_in720p
            dimen._195px_in720p
            dimen._196px_in720p
            dimen._197px_in720p
            dimen._198px_in720p
            dimen._199px_in720p
            dimen._19px_in720p
            dimen._1px_in720p
            dimen._200px_in720p
            dimen._201px_in720p
            dimen._202px_in720p
            dimen._203px_in720p
            dimen._204px_in720p
            dimen._205px_in720p
            dimen._206px_in720p
            dimen._207px_in720p
            dimen._208px_in720p
            dimen._209px_in720p
            dimen._20px_in720p
            dimen._210px_in720p
            dimen._211px_in720p
            dimen._212px_in720p
            dimen._213px_in720p
            dimen._214px_in720p
            dimen._215px_in720p
            dimen._216px_in720p
            dimen._217px_in720p
            dimen._218px_in720p
            dimen._219px_in720p
            dimen._21px_in720p
            dimen._220px_in720p
            dimen._221px_in720p
            dimen._222px_in720p
            dimen._223px_in720p
            dimen._224px_in720p
            dimen._225px_in720p
            dimen._226px_in720p
            dimen._227px_in720p
            dimen._228px_in720p
            dimen._229px_in720p
            dimen._22px_in720p
            dimen._230px_in720p
            dimen._231px_in720p
            dimen._232px_in720p
            dimen._233px_in720p
            dimen._234px_in720p
            dimen._235px_in720p
            dimen._236px_in720p
            dimen._237px_in720p
            dimen._238px_in720p
            dimen._239px_in720p
            dimen._23px_in720p
            dimen._240px_in720p
            dimen._241px_in720p
            dimen._242px_in720p
            dimen._243px_in720p
            dimen._244px_in720p
            dimen._245px_in720p
            dimen._246px_in720p
            dimen._247px_in720p
            dimen._248px_in720p
            dimen._249px_in720p
            dimen._24px_in720p
            dimen._250px_in720p
            dimen._251px_in720p
            dimen._252px_in720p
            dimen._253px_in720p
            dimen._254px_in720p
            dimen._255px_in720p
            dimen._256px_in720p
            dimen._257px_in720p
            dimen._258px_in720p
            dimen._259px_in720p
            dimen._25px_in720p
            dimen._260px_in720p
            dimen._261px_in720p
            dimen._262px_in720p
            dimen._263px_in720p
            dimen._264px_in720p
            dimen._265px_in720p
            dimen._266px_in720p
            dimen._267px_in720p
            dimen._268px_in720p
            dimen._269px_in720p
            dimen._26px_in720p
            dimen._270px_in720p
            dimen._271px_in720p
            dimen._272px_in720p
            dimen._273px_in720p
            dimen._274px_in720p
            dimen._275px_in720p
            dimen._276px_in720p
            dimen._277px_in720p
            dimen._278px_in720p
            dimen._279px_in720p
            dimen._27px_in720p
            dimen._280px_in720p
            dimen._281px_in720p
            dimen._282px_in720p
            dimen._283px_in720p
            dimen._284px_in720p
            dimen._285px_in720p
            dimen._286px_in720p
            dimen._287px_in720p
            dimen._288px_in720p
            dimen._289px_in720p
            dimen._28px_in720p
            dimen._290px_in720p
            dimen._291px_in720p
            dimen._292px_in720p
            dimen._293px_in720p
            dimen._294px_in720p
            dimen._295px_in720p
            dimen._296px_in720p
            dimen._297px_in720p
            dimen._298px_in720p
            dimen._299px_in720p
            dimen._29px_in720p
            dimen._2px_in720p
            dimen._300px_in720p
            dimen._301px_in720p
            dimen._302px_in720p
            dimen._303px_in720p
            dimen._304px_in720p
            dimen._305px_in720p
            dimen._306px_in720p
            dimen._307px_in720p
            dimen._308px_in720p
            dimen._309px_in720p
            dimen._30px_in720p
            dimen._310px_in720p
            dimen._311px_in720p
            dimen._312px_in720p
            dimen._313px_in720p
            dimen._314px_in720p
            dimen._315px_in720p
            dimen._316px_in720p
            dimen._317px_in720p
            dimen._318px_in720p
            dimen._319px_in720p
            dimen._31px_in720p
            dimen._320px_in720p
            dimen._321px_in720p
            dimen._322px_in720p
            dimen._323px_in720p
            dimen._324px_in720p
            dimen._325px_in720p
            dimen._326px_in720p
            dimen._327px_in720p
            dimen._328px_in720p
            dimen._329px_in720p
            dimen._32px_in720p
            dimen._330px_in720p
            dimen._331px_in720p
            dimen._332px_in720p
            dimen._333px_in720p
            dimen._334px_in720p
            dimen._335px_in720p
            dimen._336px_in720p
            dimen._337px_in720p
            dimen._338px_in720p
            dimen._339px_in720p
            dimen._33px_in720p
            dimen._340px_in720p
            dimen._341px_in720p
            dimen._342px_in720p
            dimen._343px_in720p
            dimen._344px_in720p
            dimen._345px_in720p
            dimen._346px_in720p
            dimen._347px_in720p
            dimen._348px_in720p
            dimen._349px_in720p
            dimen._34px_in720p
            dimen._350px_in720p
            dimen._351px_in720p
            dimen._352px_in720p
            dimen._353px_in720p
            dimen._354px_in720p
            dimen._355px_in720p
            dimen._356px_in720p
            dimen._357px_in720p
            dimen._358px_in720p
            dimen._359px_in720p
            dimen._35px_in720p
            dimen._360px_in720p
            dimen._361px_in720p
            dimen._362px_in720p
            dimen._363px_in720p
            dimen._364px_in720p
            dimen._365px_in720p
            dimen._366px_in720p
            dimen._367px_in720p
            dimen._368px_in720p
            dimen._369px_in720p
            dimen._36px_in720p
            dimen._370px_in720p
            dimen._371px_in720p
            dimen._372px_in720p
            dimen._373px_in720p
            dimen._374px_in720p
            dimen._375px_in720p
            dimen._376px_in720p
            dimen._377px_in720p
            dimen._378px_in720p
            dimen._379px_in720p
            dimen._37px_in720p
            dimen._380px_in720p
            dimen._381px_in720p
            dimen._382px_in720p
            dimen._383px_in720p
            dimen._384px_in720p
            dimen._385px_in720p
            dimen._386px_in720p
            dimen._387px_in720p
            dimen._388px_in720p
            dimen._389px_in720p
            dimen._38px_in720p
            dimen._390px_in720p
            dimen._391px_in720p
            dimen._392px_in720p
            dimen._393px_in720p
            dimen._394px_in720p
            dimen._395px_in720p
            dimen._396px_in720p
            dimen._397px_in720p
            dimen._398px_in720p
            dimen._399px_in720p
            dimen._39px_in720p
            dimen._3px_in720p
            dimen._400px_in720p
            dimen._401px_in720p
            dimen._402px_in720p
            dimen._403px_in720p
            dimen._404px_in720p
            dimen._405px_in720p
            dimen._406px_in720p
            dimen._407px_in720p
            dimen._408px_in720p
            dimen._409px_in720p
            dimen._40px_in720p
            dimen._410px_in720p
            dimen._411px_in720p
            dimen._412px_in720p
            dimen._413px_in720p
            dimen._414px_in720p
            dimen._415px_in720p
            dimen._416px_in720p
            dimen._417px_in720p
            dimen._418px_in720p
            dimen._419px_in720p
            dimen._41px_in720p
            dimen._420px_in720p
            dimen._421px_in720p
            dimen._422px_in720p
            dimen._423px_in720p
            dimen._424px_in720p
            dimen._425px_in720p
            dimen._426px_in720p
            dimen._427px_in720p
            dimen._428px_in720p
            dimen._429px_in720p
            dimen._42px_in720p
            dimen._430px_in720p
            dimen._431px_in720p
            dimen._432px_in720p
            dimen._433px_in720p
            dimen._434px_in720p
            dimen._435px_in720p
            dimen._436px_in720p
            dimen._437px_in720p
            dimen._438px_in720p
            dimen._439px_in720p
            dimen._43px_in720p
            dimen._440px_in720p
            dimen._441px_in720p
            dimen._442px_in720p
            dimen._443px_in720p
            dimen._444px_in720p
            dimen._445px_in720p
            dimen._446px_in720p
            dimen._447px_in720p
            dimen._448px_in720p
            dimen._449px_in720p
            dimen._44px_in720p
            dimen._450px_in720p
            dimen._451px_in720p
            dimen._452px_in720p
            dimen._453px_in720p
            dimen._454px_in720p
            dimen._455px_in720p
            dimen._456px_in720p
            dimen._457px_in720p
            dimen._458px_in720p
            dimen._459px_in720p
            dimen._45px_in720p
            dimen._460px_in720p
            dimen._461px_in720p
            dimen._462px_in720p
            dimen._463px_in720p
            dimen._464px_in720p
            dimen._465px_in720p
            dimen._466px_in720p
            dimen._467px_in720p
            dimen._468px_in720p
            dimen._469px_in720p
            dimen._46px_in720p
            dimen._470px_in720p
            dimen._471px_in720p
            dimen._472px_in720p
            dimen._473px_in720p
            dimen._474px_in720p
            dimen._475px_in720p
            dimen._476px_in720p
            dimen._477px_in720p
            dimen._478px_in720p
            dimen._479px_in720p
            dimen._47px_in720p
            dimen._480px_in720p
            dimen._481px_in720p
            dimen._482px_in720p
            dimen._483px_in720p
            dimen._484px_in720p
            dimen._485px_in720p
            dimen._486px_in720p
            dimen._487px_in720p
            dimen._488px_in720p
            dimen._489px_in720p
            dimen._48px_in720p
            dimen._490px_in720p
            dimen._491px_in720p
            dimen._492px_in720p
            dimen._493px_in720p
            dimen._494px_in720p
            dimen._495px_in720p
            dimen._496px_in720p
            dimen._497px_in720p
            dimen._498px_in720p
            dimen._499px_in720p
            dimen._49px_in720p
            dimen._4px_in720p
            dimen._500px_in720p
            dimen._501px_in720p
            dimen._502px_in720p
            dimen._503px_in720p
            dimen._504px_in720p
            dimen._505px_in720p
            dimen._506px_in720p
            dimen._507px_in720p
            dimen._508px_in720p
            dimen._509px_in720p
            dimen._50px_in720p
            dimen._510px_in720p
            dimen._511px_in720p
            dimen._512px_in720p
            dimen._513px_in720p
            dimen._514px_in720p
            dimen._515px_in720p
            dimen._516px_in720p
            dimen._517px_in720p
            dimen._518px_in720p
            dimen._519px_in720p
            dimen._51px_in720p
            dimen._520px_in720p
            dimen._521px_in720p
        */
        public static final int _1265px_in720p=2131034406;
        public static final int _1266px_in720p=2131034407;
        public static final int _1267px_in720p=2131034408;
        public static final int _1268px_in720p=2131034409;
        public static final int _1269px_in720p=2131034410;
        public static final int _126px_in720p=2131034411;
        public static final int _1270px_in720p=2131034412;
        public static final int _1271px_in720p=2131034413;
        public static final int _1272px_in720p=2131034414;
        public static final int _1273px_in720p=2131034415;
        public static final int _1274px_in720p=2131034416;
        public static final int _1275px_in720p=2131034417;
        public static final int _1276px_in720p=2131034418;
        public static final int _1277px_in720p=2131034419;
        public static final int _1278px_in720p=2131034420;
        public static final int _1279px_in720p=2131034421;
        public static final int _127px_in720p=2131034422;
        public static final int _1280px_in720p=2131034423;
        public static final int _128px_in720p=2131034424;
        public static final int _129px_in720p=2131034425;
        public static final int _12px_in720p=2131034426;
        public static final int _130px_in720p=2131034427;
        public static final int _131px_in720p=2131034428;
        public static final int _132px_in720p=2131034429;
        public static final int _133px_in720p=2131034430;
        public static final int _134px_in720p=2131034431;
        public static final int _135px_in720p=2131034432;
        public static final int _136px_in720p=2131034433;
        public static final int _137px_in720p=2131034434;
        public static final int _138px_in720p=2131034435;
        public static final int _139px_in720p=2131034436;
        public static final int _13px_in720p=2131034437;
        public static final int _140px_in720p=2131034438;
        public static final int _141px_in720p=2131034439;
        public static final int _142px_in720p=2131034440;
        public static final int _143px_in720p=2131034441;
        public static final int _144px_in720p=2131034442;
        public static final int _145px_in720p=2131034443;
        public static final int _146px_in720p=2131034444;
        public static final int _147px_in720p=2131034445;
        public static final int _148px_in720p=2131034446;
        public static final int _149px_in720p=2131034447;
        public static final int _14px_in720p=2131034448;
        public static final int _150px_in720p=2131034449;
        public static final int _151px_in720p=2131034450;
        public static final int _1520px_in720p=2131034451;
        public static final int _152px_in720p=2131034452;
        public static final int _153px_in720p=2131034453;
        public static final int _154px_in720p=2131034454;
        public static final int _155px_in720p=2131034455;
        public static final int _156px_in720p=2131034456;
        public static final int _157px_in720p=2131034457;
        public static final int _158px_in720p=2131034458;
        public static final int _159px_in720p=2131034459;
        public static final int _15px_in720p=2131034460;
        public static final int _160px_in720p=2131034461;
        public static final int _161px_in720p=2131034462;
        public static final int _162px_in720p=2131034463;
        public static final int _163px_in720p=2131034464;
        public static final int _164px_in720p=2131034465;
        public static final int _165px_in720p=2131034466;
        public static final int _166px_in720p=2131034467;
        public static final int _167px_in720p=2131034468;
        public static final int _168px_in720p=2131034469;
        public static final int _169px_in720p=2131034470;
        public static final int _16px_in720p=2131034471;
        public static final int _170px_in720p=2131034472;
        public static final int _171px_in720p=2131034473;
        public static final int _172px_in720p=2131034474;
        public static final int _173px_in720p=2131034475;
        public static final int _174px_in720p=2131034476;
        public static final int _175px_in720p=2131034477;
        public static final int _176px_in720p=2131034478;
        public static final int _177px_in720p=2131034479;
        public static final int _178px_in720p=2131034480;
        public static final int _179px_in720p=2131034481;
        public static final int _17px_in720p=2131034482;
        public static final int _180px_in720p=2131034483;
        public static final int _181px_in720p=2131034484;
        public static final int _182px_in720p=2131034485;
        public static final int _183px_in720p=2131034486;
        public static final int _184px_in720p=2131034487;
        public static final int _185px_in720p=2131034488;
        public static final int _186px_in720p=2131034489;
        public static final int _187px_in720p=2131034490;
        public static final int _188px_in720p=2131034491;
        public static final int _189px_in720p=2131034492;
        public static final int _18px_in720p=2131034493;
        public static final int _190px_in720p=2131034494;
        public static final int _191px_in720p=2131034495;
        public static final int _192px_in720p=2131034496;
        public static final int _193px_in720p=2131034497;
        public static final int _194px_in720p=2131034498;
        public static final int _195px_in720p=2131034499;
        public static final int _196px_in720p=2131034500;
        public static final int _197px_in720p=2131034501;
        public static final int _198px_in720p=2131034502;
        public static final int _199px_in720p=2131034503;
        public static final int _19px_in720p=2131034504;
        public static final int _1px_in720p=2131034505;
        public static final int _200px_in720p=2131034506;
        public static final int _201px_in720p=2131034507;
        public static final int _202px_in720p=2131034508;
        public static final int _203px_in720p=2131034509;
        public static final int _204px_in720p=2131034510;
        public static final int _205px_in720p=2131034511;
        public static final int _206px_in720p=2131034512;
        public static final int _207px_in720p=2131034513;
        public static final int _208px_in720p=2131034514;
        public static final int _209px_in720p=2131034515;
        public static final int _20px_in720p=2131034516;
        public static final int _210px_in720p=2131034517;
        public static final int _211px_in720p=2131034518;
        public static final int _212px_in720p=2131034519;
        public static final int _213px_in720p=2131034520;
        public static final int _214px_in720p=2131034521;
        public static final int _215px_in720p=2131034522;
        public static final int _216px_in720p=2131034523;
        public static final int _217px_in720p=2131034524;
        public static final int _218px_in720p=2131034525;
        public static final int _219px_in720p=2131034526;
        public static final int _21px_in720p=2131034527;
        public static final int _220px_in720p=2131034528;
        public static final int _221px_in720p=2131034529;
        public static final int _222px_in720p=2131034530;
        public static final int _223px_in720p=2131034531;
        public static final int _224px_in720p=2131034532;
        public static final int _225px_in720p=2131034533;
        public static final int _226px_in720p=2131034534;
        public static final int _227px_in720p=2131034535;
        public static final int _228px_in720p=2131034536;
        public static final int _229px_in720p=2131034537;
        public static final int _22px_in720p=2131034538;
        public static final int _230px_in720p=2131034539;
        public static final int _231px_in720p=2131034540;
        public static final int _232px_in720p=2131034541;
        public static final int _233px_in720p=2131034542;
        public static final int _234px_in720p=2131034543;
        public static final int _235px_in720p=2131034544;
        public static final int _236px_in720p=2131034545;
        public static final int _237px_in720p=2131034546;
        public static final int _238px_in720p=2131034547;
        public static final int _239px_in720p=2131034548;
        public static final int _23px_in720p=2131034549;
        public static final int _240px_in720p=2131034550;
        public static final int _241px_in720p=2131034551;
        public static final int _242px_in720p=2131034552;
        public static final int _243px_in720p=2131034553;
        public static final int _244px_in720p=2131034554;
        public static final int _245px_in720p=2131034555;
        public static final int _246px_in720p=2131034556;
        public static final int _247px_in720p=2131034557;
        public static final int _248px_in720p=2131034558;
        public static final int _249px_in720p=2131034559;
        public static final int _24px_in720p=2131034560;
        public static final int _250px_in720p=2131034561;
        public static final int _251px_in720p=2131034562;
        public static final int _252px_in720p=2131034563;
        public static final int _253px_in720p=2131034564;
        public static final int _254px_in720p=2131034565;
        public static final int _255px_in720p=2131034566;
        public static final int _256px_in720p=2131034567;
        public static final int _257px_in720p=2131034568;
        public static final int _258px_in720p=2131034569;
        public static final int _259px_in720p=2131034570;
        public static final int _25px_in720p=2131034571;
        public static final int _260px_in720p=2131034572;
        public static final int _261px_in720p=2131034573;
        public static final int _262px_in720p=2131034574;
        public static final int _263px_in720p=2131034575;
        public static final int _264px_in720p=2131034576;
        public static final int _265px_in720p=2131034577;
        public static final int _266px_in720p=2131034578;
        public static final int _267px_in720p=2131034579;
        public static final int _268px_in720p=2131034580;
        public static final int _269px_in720p=2131034581;
        public static final int _26px_in720p=2131034582;
        public static final int _270px_in720p=2131034583;
        public static final int _271px_in720p=2131034584;
        public static final int _272px_in720p=2131034585;
        public static final int _273px_in720p=2131034586;
        public static final int _274px_in720p=2131034587;
        public static final int _275px_in720p=2131034588;
        public static final int _276px_in720p=2131034589;
        public static final int _277px_in720p=2131034590;
        public static final int _278px_in720p=2131034591;
        public static final int _279px_in720p=2131034592;
        public static final int _27px_in720p=2131034593;
        public static final int _280px_in720p=2131034594;
        public static final int _281px_in720p=2131034595;
        public static final int _282px_in720p=2131034596;
        public static final int _283px_in720p=2131034597;
        public static final int _284px_in720p=2131034598;
        public static final int _285px_in720p=2131034599;
        public static final int _286px_in720p=2131034600;
        public static final int _287px_in720p=2131034601;
        public static final int _288px_in720p=2131034602;
        public static final int _289px_in720p=2131034603;
        public static final int _28px_in720p=2131034604;
        public static final int _290px_in720p=2131034605;
        public static final int _291px_in720p=2131034606;
        public static final int _292px_in720p=2131034607;
        public static final int _293px_in720p=2131034608;
        public static final int _294px_in720p=2131034609;
        public static final int _295px_in720p=2131034610;
        public static final int _296px_in720p=2131034611;
        public static final int _297px_in720p=2131034612;
        public static final int _298px_in720p=2131034613;
        public static final int _299px_in720p=2131034614;
        public static final int _29px_in720p=2131034615;
        public static final int _2px_in720p=2131034616;
        public static final int _300px_in720p=2131034617;
        public static final int _301px_in720p=2131034618;
        public static final int _302px_in720p=2131034619;
        public static final int _303px_in720p=2131034620;
        public static final int _304px_in720p=2131034621;
        public static final int _305px_in720p=2131034622;
        public static final int _306px_in720p=2131034623;
        public static final int _307px_in720p=2131034624;
        public static final int _308px_in720p=2131034625;
        public static final int _309px_in720p=2131034626;
        public static final int _30px_in720p=2131034627;
        public static final int _310px_in720p=2131034628;
        public static final int _311px_in720p=2131034629;
        public static final int _312px_in720p=2131034630;
        public static final int _313px_in720p=2131034631;
        public static final int _314px_in720p=2131034632;
        public static final int _315px_in720p=2131034633;
        public static final int _316px_in720p=2131034634;
        public static final int _317px_in720p=2131034635;
        public static final int _318px_in720p=2131034636;
        public static final int _319px_in720p=2131034637;
        public static final int _31px_in720p=2131034638;
        public static final int _320px_in720p=2131034639;
        public static final int _321px_in720p=2131034640;
        public static final int _322px_in720p=2131034641;
        public static final int _323px_in720p=2131034642;
        public static final int _324px_in720p=2131034643;
        public static final int _325px_in720p=2131034644;
        public static final int _326px_in720p=2131034645;
        public static final int _327px_in720p=2131034646;
        public static final int _328px_in720p=2131034647;
        public static final int _329px_in720p=2131034648;
        public static final int _32px_in720p=2131034649;
        public static final int _330px_in720p=2131034650;
        public static final int _331px_in720p=2131034651;
        public static final int _332px_in720p=2131034652;
        public static final int _333px_in720p=2131034653;
        public static final int _334px_in720p=2131034654;
        public static final int _335px_in720p=2131034655;
        public static final int _336px_in720p=2131034656;
        public static final int _337px_in720p=2131034657;
        public static final int _338px_in720p=2131034658;
        public static final int _339px_in720p=2131034659;
        public static final int _33px_in720p=2131034660;
        public static final int _340px_in720p=2131034661;
        public static final int _341px_in720p=2131034662;
        public static final int _342px_in720p=2131034663;
        public static final int _343px_in720p=2131034664;
        public static final int _344px_in720p=2131034665;
        public static final int _345px_in720p=2131034666;
        public static final int _346px_in720p=2131034667;
        public static final int _347px_in720p=2131034668;
        public static final int _348px_in720p=2131034669;
        public static final int _349px_in720p=2131034670;
        public static final int _34px_in720p=2131034671;
        public static final int _350px_in720p=2131034672;
        public static final int _351px_in720p=2131034673;
        public static final int _352px_in720p=2131034674;
        public static final int _353px_in720p=2131034675;
        public static final int _354px_in720p=2131034676;
        public static final int _355px_in720p=2131034677;
        public static final int _356px_in720p=2131034678;
        public static final int _357px_in720p=2131034679;
        public static final int _358px_in720p=2131034680;
        public static final int _359px_in720p=2131034681;
        public static final int _35px_in720p=2131034682;
        public static final int _360px_in720p=2131034683;
        public static final int _361px_in720p=2131034684;
        public static final int _362px_in720p=2131034685;
        public static final int _363px_in720p=2131034686;
        public static final int _364px_in720p=2131034687;
        public static final int _365px_in720p=2131034688;
        public static final int _366px_in720p=2131034689;
        public static final int _367px_in720p=2131034690;
        public static final int _368px_in720p=2131034691;
        public static final int _369px_in720p=2131034692;
        public static final int _36px_in720p=2131034693;
        public static final int _370px_in720p=2131034694;
        public static final int _371px_in720p=2131034695;
        public static final int _372px_in720p=2131034696;
        public static final int _373px_in720p=2131034697;
        public static final int _374px_in720p=2131034698;
        public static final int _375px_in720p=2131034699;
        public static final int _376px_in720p=2131034700;
        public static final int _377px_in720p=2131034701;
        public static final int _378px_in720p=2131034702;
        public static final int _379px_in720p=2131034703;
        public static final int _37px_in720p=2131034704;
        public static final int _380px_in720p=2131034705;
        public static final int _381px_in720p=2131034706;
        public static final int _382px_in720p=2131034707;
        public static final int _383px_in720p=2131034708;
        public static final int _384px_in720p=2131034709;
        public static final int _385px_in720p=2131034710;
        public static final int _386px_in720p=2131034711;
        public static final int _387px_in720p=2131034712;
        public static final int _388px_in720p=2131034713;
        public static final int _389px_in720p=2131034714;
        public static final int _38px_in720p=2131034715;
        public static final int _390px_in720p=2131034716;
        public static final int _391px_in720p=2131034717;
        public static final int _392px_in720p=2131034718;
        public static final int _393px_in720p=2131034719;
        public static final int _394px_in720p=2131034720;
        public static final int _395px_in720p=2131034721;
        public static final int _396px_in720p=2131034722;
        public static final int _397px_in720p=2131034723;
        public static final int _398px_in720p=2131034724;
        public static final int _399px_in720p=2131034725;
        public static final int _39px_in720p=2131034726;
        public static final int _3px_in720p=2131034727;
        public static final int _400px_in720p=2131034728;
        public static final int _401px_in720p=2131034729;
        public static final int _402px_in720p=2131034730;
        public static final int _403px_in720p=2131034731;
        public static final int _404px_in720p=2131034732;
        public static final int _405px_in720p=2131034733;
        public static final int _406px_in720p=2131034734;
        public static final int _407px_in720p=2131034735;
        public static final int _408px_in720p=2131034736;
        public static final int _409px_in720p=2131034737;
        public static final int _40px_in720p=2131034738;
        public static final int _410px_in720p=2131034739;
        public static final int _411px_in720p=2131034740;
        public static final int _412px_in720p=2131034741;
        public static final int _413px_in720p=2131034742;
        public static final int _414px_in720p=2131034743;
        public static final int _415px_in720p=2131034744;
        public static final int _416px_in720p=2131034745;
        public static final int _417px_in720p=2131034746;
        public static final int _418px_in720p=2131034747;
        public static final int _419px_in720p=2131034748;
        public static final int _41px_in720p=2131034749;
        public static final int _420px_in720p=2131034750;
        public static final int _421px_in720p=2131034751;
        public static final int _422px_in720p=2131034752;
        public static final int _423px_in720p=2131034753;
        public static final int _424px_in720p=2131034754;
        public static final int _425px_in720p=2131034755;
        public static final int _426px_in720p=2131034756;
        public static final int _427px_in720p=2131034757;
        public static final int _428px_in720p=2131034758;
        public static final int _429px_in720p=2131034759;
        public static final int _42px_in720p=2131034760;
        public static final int _430px_in720p=2131034761;
        public static final int _431px_in720p=2131034762;
        public static final int _432px_in720p=2131034763;
        public static final int _433px_in720p=2131034764;
        public static final int _434px_in720p=2131034765;
        public static final int _435px_in720p=2131034766;
        public static final int _436px_in720p=2131034767;
        public static final int _437px_in720p=2131034768;
        public static final int _438px_in720p=2131034769;
        public static final int _439px_in720p=2131034770;
        public static final int _43px_in720p=2131034771;
        public static final int _440px_in720p=2131034772;
        public static final int _441px_in720p=2131034773;
        public static final int _442px_in720p=2131034774;
        public static final int _443px_in720p=2131034775;
        public static final int _444px_in720p=2131034776;
        public static final int _445px_in720p=2131034777;
        public static final int _446px_in720p=2131034778;
        public static final int _447px_in720p=2131034779;
        public static final int _448px_in720p=2131034780;
        public static final int _449px_in720p=2131034781;
        public static final int _44px_in720p=2131034782;
        public static final int _450px_in720p=2131034783;
        public static final int _451px_in720p=2131034784;
        public static final int _452px_in720p=2131034785;
        public static final int _453px_in720p=2131034786;
        public static final int _454px_in720p=2131034787;
        public static final int _455px_in720p=2131034788;
        public static final int _456px_in720p=2131034789;
        public static final int _457px_in720p=2131034790;
        public static final int _458px_in720p=2131034791;
        public static final int _459px_in720p=2131034792;
        public static final int _45px_in720p=2131034793;
        public static final int _460px_in720p=2131034794;
        public static final int _461px_in720p=2131034795;
        public static final int _462px_in720p=2131034796;
        public static final int _463px_in720p=2131034797;
        public static final int _464px_in720p=2131034798;
        public static final int _465px_in720p=2131034799;
        public static final int _466px_in720p=2131034800;
        public static final int _467px_in720p=2131034801;
        public static final int _468px_in720p=2131034802;
        public static final int _469px_in720p=2131034803;
        public static final int _46px_in720p=2131034804;
        public static final int _470px_in720p=2131034805;
        public static final int _471px_in720p=2131034806;
        public static final int _472px_in720p=2131034807;
        public static final int _473px_in720p=2131034808;
        public static final int _474px_in720p=2131034809;
        public static final int _475px_in720p=2131034810;
        public static final int _476px_in720p=2131034811;
        public static final int _477px_in720p=2131034812;
        public static final int _478px_in720p=2131034813;
        public static final int _479px_in720p=2131034814;
        public static final int _47px_in720p=2131034815;
        public static final int _480px_in720p=2131034816;
        public static final int _481px_in720p=2131034817;
        public static final int _482px_in720p=2131034818;
        public static final int _483px_in720p=2131034819;
        public static final int _484px_in720p=2131034820;
        public static final int _485px_in720p=2131034821;
        public static final int _486px_in720p=2131034822;
        public static final int _487px_in720p=2131034823;
        public static final int _488px_in720p=2131034824;
        public static final int _489px_in720p=2131034825;
        public static final int _48px_in720p=2131034826;
        public static final int _490px_in720p=2131034827;
        public static final int _491px_in720p=2131034828;
        public static final int _492px_in720p=2131034829;
        public static final int _493px_in720p=2131034830;
        public static final int _494px_in720p=2131034831;
        public static final int _495px_in720p=2131034832;
        public static final int _496px_in720p=2131034833;
        public static final int _497px_in720p=2131034834;
        public static final int _498px_in720p=2131034835;
        public static final int _499px_in720p=2131034836;
        public static final int _49px_in720p=2131034837;
        public static final int _4px_in720p=2131034838;
        public static final int _500px_in720p=2131034839;
        public static final int _501px_in720p=2131034840;
        public static final int _502px_in720p=2131034841;
        public static final int _503px_in720p=2131034842;
        public static final int _504px_in720p=2131034843;
        public static final int _505px_in720p=2131034844;
        public static final int _506px_in720p=2131034845;
        public static final int _507px_in720p=2131034846;
        public static final int _508px_in720p=2131034847;
        public static final int _509px_in720p=2131034848;
        public static final int _50px_in720p=2131034849;
        public static final int _510px_in720p=2131034850;
        public static final int _511px_in720p=2131034851;
        public static final int _512px_in720p=2131034852;
        public static final int _513px_in720p=2131034853;
        public static final int _514px_in720p=2131034854;
        public static final int _515px_in720p=2131034855;
        public static final int _516px_in720p=2131034856;
        public static final int _517px_in720p=2131034857;
        public static final int _518px_in720p=2131034858;
        public static final int _519px_in720p=2131034859;
        public static final int _51px_in720p=2131034860;
        public static final int _520px_in720p=2131034861;
        public static final int _521px_in720p=2131034862;
    }

}
