/*
 * Stand-in for the PellaDex engine (libPellaDex.so), the native in-memory table engine that
 * pelladex.Di5Engine3Library binds. It is NOT the real engine: a plain replacement, kept in
 * this process, that exports only the calls listed in ENGINE.md and computes each answer from
 * the calls made before it, so that the binding's code can run. Errors are negative returns.
 */
#define _GNU_SOURCE
#include <langinfo.h>
#include <locale.h>
#include <sched.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <sys/sysinfo.h>
#include <sys/utsname.h>

#define D5_MAX_NAME_LENGTH 256
#define D5_MAX_TABLE_COUNT 10000

typedef struct { long TotalPhys, AvailPhys; } TRMemInfo;
typedef struct {
	char HostName[256];
	int OSType, OSMajorVersion, OSMinorVersion, MachineArchitecture, Endian, ELF, ProcessorCount, ProcessType;
	char OSCharCode[32], DBCharCode[32];
} TREnvironment;

/* a column: cells of size bytes each (strings keep room for their NUL) */
typedef struct { char name[D5_MAX_NAME_LENGTH + 8]; int type, width, size; char *data; } Col;
typedef struct { int id, n, *rows; } Set;
/* a table; the fields before col are what a saved file holds of it */
typedef struct {
	char name[D5_MAX_NAME_LENGTH + 8];
	int id, kind, rows, ncol;
	Col *col;
	Set *set;
	int nset, cur;
} T;

static T *tab[D5_MAX_TABLE_COUNT + 1];
static char dbcode[32] = "NotDefined";
static const int version[4] = { 3, 0, 0, 0 };
static const char copyright[] = "PellaDex stand-in engine, not the real engine";

/* 1. engine version */
int RD5GetVersionR1(int *v)
{
	memcpy(v, version, sizeof version);
	return 0;
}

int RD5GetVersion(int *v, char *text)
{
	snprintf(text, 64, "%s", copyright);
	return RD5GetVersionR1(v);
}

const char *RD5GetCopyRightR1(void)
{
	return copyright;
}

/* 2. host environment and memory */
int RD5SetDBCharCode(const char *code)
{
	if (!*code || strlen(code) >= sizeof dbcode)
		return -1;
	strcpy(dbcode, code);
	return 0;
}

int RD5GetEnvironment(TREnvironment *e)
{
	struct utsname u;
	cpu_set_t cpus;
	locale_t l = newlocale(LC_CTYPE_MASK, "", (locale_t)0);
	int one = 1;
	memset(e, 0, sizeof *e);
	uname(&u);
	gethostname(e->HostName, sizeof e->HostName - 1);
	e->OSType = 2; /* Linux, as the stand-in numbers it */
	sscanf(u.release, "%d.%d", &e->OSMajorVersion, &e->OSMinorVersion);
	e->MachineArchitecture = !strcmp(u.machine, "x86_64") ? 1 : !strcmp(u.machine, "aarch64") ? 2 : 0;
	e->Endian = *(char *)&one != 1; /* 0 little, 1 big */
	e->ELF = 8 * sizeof(void *);
	sched_getaffinity(0, sizeof cpus, &cpus);
	e->ProcessorCount = CPU_COUNT(&cpus);
	snprintf(e->OSCharCode, sizeof e->OSCharCode, "%s", l ? nl_langinfo_l(CODESET, l) : "");
	if (l)
		freelocale(l);
	strcpy(e->DBCharCode, dbcode);
	return 0;
}

int RD5GetSystemMemInfo(TRMemInfo *m)
{
	struct sysinfo s;
	if (sysinfo(&s))
		return -1;
	m->TotalPhys = (long)s.totalram * s.mem_unit;
	m->AvailPhys = (long)s.freeram * s.mem_unit;
	return 0;
}

static T *tb(int id)
{
	return id > 0 && id <= D5_MAX_TABLE_COUNT ? tab[id] : NULL;
}

long RD5GetTableMemorySize(int id)
{
	T *t = tb(id);
	long n = sizeof *t;
	if (!t)
		return -1;
	for (int i = 0; i < t->ncol; i++)
		n += sizeof(Col) + (long)t->rows * t->col[i].size;
	for (int i = 0; i < t->nset; i++)
		n += sizeof(Set) + sizeof(int) * (long)t->set[i].n;
	return n;
}

long RD5GetTotalMemorySize(void)
{
	long n = 0;
	for (int i = 1; i <= D5_MAX_TABLE_COUNT; i++)
		if (tab[i])
			n += RD5GetTableMemorySize(i);
	return n;
}

/* 3. licence: the stand-in holds none, so it refuses every key and every query */
int RD5SetPassword(const char *key)
{
	return -1;
}

int RD5GetLicenseInfo(void *licence)
{
	return -1;
}

const char *RD5GetSerialR1(void)
{
	return "";
}

long RD5GetLimitRowSize(void)
{
	return -1;
}
