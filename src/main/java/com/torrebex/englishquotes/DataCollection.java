/*
 * Loads quote text from Android string-array resources, one array per topic, and exposes it in two
 * shapes: each topic as its own array field, and every quote from every topic joined into one
 * list. The constructor is the only method and does all the work. It reads each array through the
 * given Context, then records every array's length in dataSize, then appends the arrays to
 * allDataList. Both steps use the same topic order, so dataSize tells a caller where each topic's
 * run of quotes begins and ends inside allDataList. The backgroundImg table is a separate fixed
 * list of resource IDs that the constructor never reads.
 */
package com.torrebex.englishquotes;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * All data is filled once, during construction, and nothing here refreshes it later. The fields
 * keep the values read at that moment, so a new instance is needed to read the resources again.
 */
public class DataCollection {

    /**
     * Each field holds the array returned by getStringArray for the resource of the same name. The
     * order in which the fields are declared has no effect. The order that matters is the one used
     * for dataSize and allDataList, where today comes first even though it is declared fifth here.
     */
    String[] alone,amazing,angry,anniversary,today, attitute, awesome,
            beauty, best,bike,birthday, book, break_up, brother,business,
            busy, car,change,child,childhood,chocolate_day, christmas,
            clever, cool,creative,cute,death, dreams, education, eid,
            emotional,exam,facebook, failure, family, famous,fathers_day, fitness,
            food, forgiveness,freedom,friendship,funny,future, good, good_afternoon,
            good_morning, good_night,graduation,gym,happy_new_year,
            happiness,heart_break,hug, husband,idea,imagination,inspiration,
            instagram,insult,intelligence,knowledge, life_gole,love, marriage,memories,
            miss_you,mom, money, mothers_day, motivational, moving_on, music,
            pain,parents, party, pet, propose, rain, relationship, relax, respect,
            romantic,rose_day, sad, school,selfie, selfish, shopping, sick, single, sister, smile, sorry,
            sports, success,sweet,sympathy, teacher, thank_you, tired, travel, trust, truth, valentines_day,
            war, wedding, whatsapp, wife, wish, winter, woman, work;


    /**
     * Element i is the length of the i-th topic in the order shared with allDataList. Running sums
     * give offsets: topic i starts at dataSize[0] + ... + dataSize[i-1]. For example, if today
     * held 5 quotes and alone held 3, then today fills indices 0 to 4, alone fills 5 to 7, and
     * amazing starts at 8. A zero entry marks an empty topic that takes up no indices and shares
     * its start with the next topic.
     */
    int[] dataSize;

    /**
     * Holds every quote from every topic in one list, so its size equals the sum of all dataSize
     * entries. The list is public and mutable. A caller that adds, removes or reorders entries
     * shifts positions and breaks every offset derived from dataSize.
     */
    public ArrayList<String> allDataList;



    /**
     * Resource IDs are arranged in rows of four: an image drawable, a gradient drawable, another
     * image drawable, then a color resource. Colors and drawables are mixed in one array, so code
     * that reads an entry can receive either kind of ID and must accept both. The trailing comma
     * after the last entry is legal in a Java array initializer and adds no element.
     */
    public int[] backgroundImg = {R.drawable.img1, R.drawable.gradient1, R.drawable.img2, R.color.cat_color1,
            R.drawable.img3, R.drawable.gradient2, R.drawable.img4, R.color.cat_color2,
            R.drawable.img5, R.drawable.gradient3, R.drawable.img6, R.color.cat_color3,
            R.drawable.img7, R.drawable.gradient4, R.drawable.img8, R.color.cat_color4,
            R.drawable.img9, R.drawable.gradient5, R.drawable.img10, R.color.cat_color5,
            R.drawable.img11, R.drawable.gradient6, R.drawable.img12, R.color.cat_color6,
            R.drawable.img13, R.drawable.gradient7, R.drawable.img14, R.color.cat_color8,
            R.drawable.img15, R.drawable.gradient9, R.drawable.img16, R.color.cat_color9,
            R.drawable.img17, R.drawable.gradient10, R.drawable.img18, R.color.cat_color10,
            R.drawable.img19, R.drawable.gradient11, R.drawable.img20, R.color.cat_color1,
            R.drawable.img21, R.drawable.gradient12, R.drawable.img22, R.color.cat_color2,
            R.drawable.img23, R.drawable.gradient13, R.drawable.img24, R.color.cat_color3,
            R.drawable.img25, R.drawable.gradient14, R.drawable.img26, R.color.cat_color4,
            R.drawable.img27, R.drawable.gradient15, R.drawable.img28, R.color.cat_color5,
    };


    /**
     * Kept as a field after construction, although only the constructor uses it here. Storing it
     * keeps a reference to whatever Context was passed in for as long as this object lives.
     */
    Context context;
    /**
     * Work happens in three phases, and their order is required. First every topic array is read.
     * Then dataSize is built from the lengths. Then allDataList is filled. Both later phases
     * dereference every field, so a field not yet loaded would still be null and throw
     * NullPointerException. If a resource id has no matching array, getStringArray throws
     * Resources.NotFoundException and construction fails, with no partial object returned.
     */
    public DataCollection(Context context) {
        this.context=context;
        // today is loaded first and is also first in dataSize and allDataList. Its quotes
        // therefore occupy indices 0 to today.length - 1 of the combined list.
        today = context.getResources().getStringArray(R.array.today);
        alone= context.getResources().getStringArray(R.array.alone);
        amazing= context.getResources().getStringArray(R.array.amazing);
        angry= context.getResources().getStringArray(R.array.angry);
        anniversary= context.getResources().getStringArray(R.array.anniversary);
        // Each line depends on a generated R.array constant. Renaming or deleting the array
        // resource removes that constant, so the matching line here must change with it or the
        // build fails.
        attitute = context.getResources().getStringArray(R.array.attitute);
        awesome = context.getResources().getStringArray(R.array.awesome);
        beauty = context.getResources().getStringArray(R.array.beauty);
        best = context.getResources().getStringArray(R.array.best);
        bike = context.getResources().getStringArray(R.array.bike);
        birthday = context.getResources().getStringArray(R.array.birthday);
        book = context.getResources().getStringArray(R.array.book);
        break_up = context.getResources().getStringArray(R.array.break_up);
        brother= context.getResources().getStringArray(R.array.brother);
        business= context.getResources().getStringArray(R.array.business);
        busy = context.getResources().getStringArray(R.array.busy);
        car= context.getResources().getStringArray(R.array.car);
        change= context.getResources().getStringArray(R.array.change);
        child= context.getResources().getStringArray(R.array.child);
        childhood= context.getResources().getStringArray(R.array.childhood);
        chocolate_day = context.getResources().getStringArray(R.array.chocolate_day);
        christmas= context.getResources().getStringArray(R.array.christmas);
        clever= context.getResources().getStringArray(R.array.clever);
        cool= context.getResources().getStringArray(R.array.cool);
        creative= context.getResources().getStringArray(R.array.creative);
        cute = context.getResources().getStringArray(R.array.cute);
        death = context.getResources().getStringArray(R.array.death);
        dreams = context.getResources().getStringArray(R.array.dreams);
        education = context.getResources().getStringArray(R.array.education);
        eid = context.getResources().getStringArray(R.array.eid);
        emotional= context.getResources().getStringArray(R.array.emotional);
        exam= context.getResources().getStringArray(R.array.exam);
        facebook= context.getResources().getStringArray(R.array.facebook);
        failure= context.getResources().getStringArray(R.array.failure);
        family= context.getResources().getStringArray(R.array.family);
        famous= context.getResources().getStringArray(R.array.famous);
        fathers_day = context.getResources().getStringArray(R.array.fathers_day);
        fitness= context.getResources().getStringArray(R.array.fitness);
        food= context.getResources().getStringArray(R.array.food);
        forgiveness= context.getResources().getStringArray(R.array.forgiveness);
        freedom= context.getResources().getStringArray(R.array.freedom);
        friendship= context.getResources().getStringArray(R.array.friendship);
        funny= context.getResources().getStringArray(R.array.funny);
        future= context.getResources().getStringArray(R.array.future);
        good= context.getResources().getStringArray(R.array.good);
        good_afternoon= context.getResources().getStringArray(R.array.good_afternoon);
        good_morning= context.getResources().getStringArray(R.array.good_morning);
        good_night= context.getResources().getStringArray(R.array.good_night);
        graduation= context.getResources().getStringArray(R.array.graduation);
        gym= context.getResources().getStringArray(R.array.gym);
        happy_new_year= context.getResources().getStringArray(R.array.happy_new_year);
        happiness= context.getResources().getStringArray(R.array.happiness);
        heart_break= context.getResources().getStringArray(R.array.heart_break);
        hug= context.getResources().getStringArray(R.array.hug);
        husband= context.getResources().getStringArray(R.array.husband);
        idea= context.getResources().getStringArray(R.array.idea);
        imagination= context.getResources().getStringArray(R.array.imagination);
        inspiration= context.getResources().getStringArray(R.array.inspiration);
        instagram= context.getResources().getStringArray(R.array.instagram);
        insult= context.getResources().getStringArray(R.array.insult);
        intelligence= context.getResources().getStringArray(R.array.intelligence);
        knowledge= context.getResources().getStringArray(R.array.knowledge);
        life_gole= context.getResources().getStringArray(R.array.life_gole);
        love= context.getResources().getStringArray(R.array.love);
        marriage= context.getResources().getStringArray(R.array.marriage);
        memories= context.getResources().getStringArray(R.array.memories);
        miss_you= context.getResources().getStringArray(R.array.miss_you);
        mom= context.getResources().getStringArray(R.array.mom);
        money= context.getResources().getStringArray(R.array.money);
        mothers_day= context.getResources().getStringArray(R.array.mothers_day);
        motivational= context.getResources().getStringArray(R.array.motivational);
        moving_on= context.getResources().getStringArray(R.array.moving_on);
        music= context.getResources().getStringArray(R.array.music);
        pain= context.getResources().getStringArray(R.array.pain);
        parents= context.getResources().getStringArray(R.array.parents);
        party= context.getResources().getStringArray(R.array.party);
        pet= context.getResources().getStringArray(R.array.pet);
        propose= context.getResources().getStringArray(R.array.propose);
        rain= context.getResources().getStringArray(R.array.rain);
        relationship= context.getResources().getStringArray(R.array.relationship);
        relax= context.getResources().getStringArray(R.array.relax);
        respect= context.getResources().getStringArray(R.array.respect);
        romantic= context.getResources().getStringArray(R.array.romantic);
        rose_day = context.getResources().getStringArray(R.array.rose_day);
        sad= context.getResources().getStringArray(R.array.sad);
        school= context.getResources().getStringArray(R.array.school);
        selfie= context.getResources().getStringArray(R.array.selfie);
        selfish= context.getResources().getStringArray(R.array.selfish);
        shopping= context.getResources().getStringArray(R.array.shopping);
        sick= context.getResources().getStringArray(R.array.sick);
        single= context.getResources().getStringArray(R.array.single);
        sister= context.getResources().getStringArray(R.array.sister);
        smile= context.getResources().getStringArray(R.array.smile);
        sorry= context.getResources().getStringArray(R.array.sorry);
        sports= context.getResources().getStringArray(R.array.sports);
        success= context.getResources().getStringArray(R.array.success);
        sweet= context.getResources().getStringArray(R.array.sweet);
        sympathy= context.getResources().getStringArray(R.array.sympathy);
        teacher= context.getResources().getStringArray(R.array.teacher);
        thank_you= context.getResources().getStringArray(R.array.thank_you);
        tired= context.getResources().getStringArray(R.array.tired);
        travel = context.getResources().getStringArray(R.array.travel);
        trust= context.getResources().getStringArray(R.array.trust);
        truth= context.getResources().getStringArray(R.array.truth);
        valentines_day = context.getResources().getStringArray(R.array.valentines_day);
        war= context.getResources().getStringArray(R.array.war);
        wedding= context.getResources().getStringArray(R.array.wedding);
        whatsapp= context.getResources().getStringArray(R.array.whatsapp);
        wife= context.getResources().getStringArray(R.array.wife);
        wish= context.getResources().getStringArray(R.array.wish);
        winter= context.getResources().getStringArray(R.array.winter);
        woman= context.getResources().getStringArray(R.array.woman);
        // work is the last array read. From here on every topic field is non-null, which the
        // dataSize initializer below depends on.
        work= context.getResources().getStringArray(R.array.work);

         // Lengths are listed in exactly the order used by the addAll calls below. Inserting,
         // removing or reordering a topic in one place but not the other shifts every later
         // offset. For example, swapping today and alone here but not below would size today's
         // slice with alone's count. That slice would then take some of alone's quotes, or stop
         // short of today's own.
         dataSize = new int[]{today.length, alone.length, amazing.length, angry.length, anniversary.length, attitute.length, awesome.length,
                 beauty.length, best.length,bike.length,birthday.length, book.length, break_up.length, brother.length,business.length,
                 busy.length, car.length,change.length,child.length,childhood.length,chocolate_day.length, christmas.length,
                 clever.length, cool.length,creative.length,cute.length,death.length, dreams.length, education.length, eid.length,
                 emotional.length,exam.length,facebook.length, failure.length, family.length, famous.length,fathers_day.length, fitness.length,
                 food.length, forgiveness.length,freedom.length,friendship.length,funny.length,future.length, good.length, good_afternoon.length,
                 good_morning.length, good_night.length,graduation.length,gym.length,happy_new_year.length,
                 happiness.length,heart_break.length,hug.length, husband.length,idea.length,imagination.length,inspiration.length,
                 instagram.length,insult.length,intelligence.length,knowledge.length, life_gole.length,love.length, marriage.length,memories.length,
                 miss_you.length,mom.length, money.length, mothers_day.length, motivational.length, moving_on.length, music.length,
                 pain.length,parents.length, party.length, pet.length, propose.length, rain.length, relationship.length, relax.length, respect.length,
                 romantic.length,rose_day.length, sad.length, school.length,selfie.length, selfish.length, shopping.length, sick.length, single.length, sister.length,
                 smile.length, sorry.length, sports.length, success.length,sweet.length,sympathy.length, teacher.length, thank_you.length, tired.length,
                 travel.length, trust.length, truth.length, valentines_day.length, war.length, wedding.length, whatsapp.length, wife.length, wish.length,
                 winter.length, woman.length, work.length
         };



        // Starts empty and grows with each addAll. No initial capacity is given, so the backing
        // array may be reallocated several times while all topics are appended.
        allDataList= new ArrayList<>();

        // Collections.addAll appends the array's elements in index order, so each topic keeps the
        // quote order of its resource array. An empty array appends nothing and leaves later
        // positions unchanged.
        Collections.addAll(allDataList, today);
        Collections.addAll(allDataList, alone);
        Collections.addAll(allDataList, amazing);
        Collections.addAll(allDataList, angry);
        Collections.addAll(allDataList, anniversary);
        Collections.addAll(allDataList, attitute);
        Collections.addAll(allDataList, awesome);
        Collections.addAll(allDataList, beauty);
        Collections.addAll(allDataList, best);
        Collections.addAll(allDataList, bike);
        Collections.addAll(allDataList, birthday);
        Collections.addAll(allDataList, book);
        Collections.addAll(allDataList, break_up);
        Collections.addAll(allDataList, brother);
        Collections.addAll(allDataList, business);
        Collections.addAll(allDataList, busy);
        Collections.addAll(allDataList, car);
        Collections.addAll(allDataList, change);
        Collections.addAll(allDataList, child);
        Collections.addAll(allDataList, childhood);
        Collections.addAll(allDataList, chocolate_day);
        Collections.addAll(allDataList, christmas);
        Collections.addAll(allDataList, clever);
        Collections.addAll(allDataList, cool);
        Collections.addAll(allDataList, creative);
        Collections.addAll(allDataList, cute);
        Collections.addAll(allDataList, death);
        Collections.addAll(allDataList, dreams);
        Collections.addAll(allDataList, education);
        Collections.addAll(allDataList, eid);
        Collections.addAll(allDataList, emotional);
        Collections.addAll(allDataList, exam);
        Collections.addAll(allDataList, facebook);
        Collections.addAll(allDataList, failure);
        Collections.addAll(allDataList, family);
        Collections.addAll(allDataList, famous);
        Collections.addAll(allDataList, fathers_day);
        Collections.addAll(allDataList, fitness);
        Collections.addAll(allDataList, food);
        Collections.addAll(allDataList, forgiveness);
        Collections.addAll(allDataList, freedom);
        Collections.addAll(allDataList, friendship);
        Collections.addAll(allDataList, funny);
        Collections.addAll(allDataList, future);
        // Identical strings that appear in more than one topic stay as separate entries. Nothing
        // here removes or merges duplicates, so a quote can appear at several indices.
        Collections.addAll(allDataList, good);
        Collections.addAll(allDataList, good_afternoon);
        Collections.addAll(allDataList, good_morning);
        Collections.addAll(allDataList, good_night);
        Collections.addAll(allDataList, graduation);
        Collections.addAll(allDataList, gym);
        Collections.addAll(allDataList, happy_new_year);
        Collections.addAll(allDataList, happiness);
        Collections.addAll(allDataList, heart_break);
        Collections.addAll(allDataList, hug);
        Collections.addAll(allDataList, husband);
        Collections.addAll(allDataList, idea);
        Collections.addAll(allDataList, imagination);
        Collections.addAll(allDataList, inspiration);
        Collections.addAll(allDataList, instagram);
        Collections.addAll(allDataList, insult);
        Collections.addAll(allDataList, intelligence);
        Collections.addAll(allDataList, knowledge);
        Collections.addAll(allDataList, life_gole);
        Collections.addAll(allDataList, love);
        Collections.addAll(allDataList, marriage);
        Collections.addAll(allDataList, memories);
        Collections.addAll(allDataList, miss_you);
        Collections.addAll(allDataList, mom);
        Collections.addAll(allDataList, money);
        Collections.addAll(allDataList, mothers_day);
        Collections.addAll(allDataList, motivational);
        Collections.addAll(allDataList, moving_on);
        Collections.addAll(allDataList, music);
        Collections.addAll(allDataList, pain);
        Collections.addAll(allDataList, parents);
        Collections.addAll(allDataList, party);
        Collections.addAll(allDataList, pet);
        Collections.addAll(allDataList, propose);
        Collections.addAll(allDataList, rain);
        Collections.addAll(allDataList, relationship);
        Collections.addAll(allDataList, relax);
        Collections.addAll(allDataList, respect);
        Collections.addAll(allDataList, romantic);
        Collections.addAll(allDataList, rose_day);
        Collections.addAll(allDataList, sad);
        Collections.addAll(allDataList, school);
        Collections.addAll(allDataList, selfie);
        Collections.addAll(allDataList, selfish);
        Collections.addAll(allDataList, shopping);
        Collections.addAll(allDataList, sick);
        Collections.addAll(allDataList, single);
        Collections.addAll(allDataList, sister);
        Collections.addAll(allDataList, smile);
        Collections.addAll(allDataList, sorry);
        Collections.addAll(allDataList, sports);
        Collections.addAll(allDataList, success);
        Collections.addAll(allDataList, sweet);
        Collections.addAll(allDataList, sympathy);
        Collections.addAll(allDataList, teacher);
        Collections.addAll(allDataList, thank_you);
        Collections.addAll(allDataList, tired);
        Collections.addAll(allDataList, travel);
        Collections.addAll(allDataList, trust);
        Collections.addAll(allDataList, truth);
        Collections.addAll(allDataList, valentines_day);
        Collections.addAll(allDataList, war);
        Collections.addAll(allDataList, wedding);
        Collections.addAll(allDataList, whatsapp);
        Collections.addAll(allDataList, wife);
        Collections.addAll(allDataList, wish);
        Collections.addAll(allDataList, winter);
        Collections.addAll(allDataList, woman);
        // work is appended last, so its quotes fill the final work.length positions. Those run up
        // to allDataList.size() - 1, which is also the sum of dataSize minus one.
        Collections.addAll(allDataList, work);
    }


}
