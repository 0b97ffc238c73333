<%@ include file="/gresource/platform/common/head.jsp" %>
<form action="../sysUser/posuserdialog" style="display:inline"><input type="hidden" name="posId" value="${posId}"><button>添加人员</button></form>
<button type="button" onclick="gDel('del?posId=${posId}','userPosIds')">删除</button>
<button type="button" onclick="pri()">设为主岗位</button>
<table class="glist" data-url="editjson?posId=${posId}" data-key="userPosId" data-cols="fullname:姓名,account:账号,isPrimary:主岗位"></table>
<a href="../position/tree">返回</a>
<script>
function pri(){var c=gChecked();if(c&&c.indexOf(',')<0)fetch('setIsPrimary?userPosId='+c,{method:'POST'}).then(function(){location.reload()});else alert('请选择一条记录')}
</script>
</body></html>
